/*
 * Lazily creates one shared GlideImageLoader on the first getInstance() call, using double-checked
 * locking.
 */
package com.dorberio.library.utils.imageload;

public class ImageLoadUtil {

    /**
     * volatile ensures other threads see the fully built loader in the unsynchronized first check.
     */
    private static volatile IImageLoader imageLoader;

    /**
     * 获取图片加载器实例
     *
     * @return IImageLoader
     */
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
