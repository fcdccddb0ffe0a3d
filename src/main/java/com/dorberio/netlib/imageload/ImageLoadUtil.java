/*
 * Creates one shared GlideImageLoader on the first getInstance call, using double-checked locking
 * on the class.
 */
package com.dorberio.netlib.imageload;

/**
 * @des 显示图片的工具类，允许切换图片显示框架
 */
@Deprecated
public class ImageLoadUtil {

    /**
     * volatile makes the fully built loader visible to other threads after the locked assignment.
     */
    private static volatile IImageLoader imageLoader;

    public static IImageLoader getInstance() {
        if (imageLoader == null) {
            synchronized (ImageLoadUtil.class) {
                if (imageLoader == null) {
                    imageLoader = new GlideImageLoader();
                }
            }
        }
        return imageLoader;
    }
}
