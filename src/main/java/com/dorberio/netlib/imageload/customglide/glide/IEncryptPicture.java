package com.dorberio.netlib.imageload.customglide.glide;

/**
 * 定义问密文图片的一个接口
 */
public interface IEncryptPicture {
    /**
     * 在对应图片接口中我们需要返回最终密文的路径，然后通过ModelLoader处理密文
     *
     * @return
     */
    String getPath();
}
