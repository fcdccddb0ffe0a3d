package com.dorberio.library.utils.imageload;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Image loading contract. defaultDrawable is a drawable resource id shown when loading fails, and
 * the overload without it uses the implementation's own default. Get an instance through
 * ImageLoadUtil.getInstance().
 */
public interface IImageLoader {

    /**
     * 加载图片
     *
     * @param defaultDrawable 默认图Id
     */
    void loadImage(Context context, Object img, int defaultDrawable, ImageView imageView);

    /**
     * 带有圆角的
     *
     * @param defaultDrawable 默认图Id
     */
    void loadImageWithRound(Context context, Object img, int defaultDrawable, ImageView imageView);

    /**
     * 加载图片 默认图
     */
    void loadImage(Context context, Object img, ImageView imageView);

    /**
     * 加载Gif图片
     *
     * @param path gif文件路径
     */
    void loadGifImage(Context context, File path, ImageView imageView);

    /**
     * 获取图片的bitmap
     *
     * @param bitmapCallback 获取完成后的回调
     */
    void getBitmap(Context context, String path, int width, int height, ImageLoadBitmapCallbak bitmapCallback);


    /**
     * 获取资源的Drawable
     * @param context 上下文
     * @param path 图片路径
     * @param imageView  显示图片的imageView
     */
    void setDrawable(Context context, final String path, final ImageView imageView);

}
