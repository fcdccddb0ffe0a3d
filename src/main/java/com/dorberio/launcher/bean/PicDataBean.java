package com.dorberio.launcher.bean;

import java.io.Serializable;

/**
 * A picture of the slideshow with the text shown under it.
 */
public class PicDataBean implements Serializable {
    private final String url;
    private final String describe;

    public PicDataBean(String url, String describe) {
        this.url = url;
        this.describe = describe;
    }

    public String getUrl() {
        return url;
    }

    public String getDescribe() {
        return describe;
    }
}
