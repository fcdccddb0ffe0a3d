/*
 * Holds a path for loads that go through IEncryptPicture handling; getPath returns it unchanged.
 */
package com.dorberio.netlib.imageload.customglide;

import com.dorberio.netlib.imageload.customglide.glide.IEncryptPicture;

/**
 * 加密图片的对象
 */
public class EncryptPicture implements IEncryptPicture {

    private String filePath;

    /**
     * Leaves the path null until setFilePath runs, and the loader calls string methods on
     * getPath().
     */
    public EncryptPicture() {
    }

    public EncryptPicture(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String getPath() {
        return this.filePath;
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }
}
