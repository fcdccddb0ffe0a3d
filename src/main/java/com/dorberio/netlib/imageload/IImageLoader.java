package com.dorberio.netlib.imageload;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载接口
 */
public interface IImageLoader {
    /**
     * 加载图片
     *
     * @param context
     * @param object     图片地址
     * @param defaultRes 加载失败的默认图
     * @param imageView
     */
    void loadImage(Context context, Object object, int defaultRes, ImageView imageView);

    /**
     * 加载图片，并且加载为圆角矩形图片
     *
     * @param context
     * @param object     图片地址
     * @param defaultRes 加载失败的默认图
     * @param imageView
     */
    void loadImageWithRound(Context context, Object object, int defaultRes, ImageView imageView);

    /**
     * 加载图片
     *
     * @param con
     * @param object
     * @param imageView
     */
    void loadImage(Context con, Object object, ImageView imageView);

    /**
     * 加载图片,增加渐显动画
     */
    void loadImageAsCross(Context con, Object object, ImageView imageView);

    /**
     * 加载GIF图
     *
     * @param path      GIF图文件
     * @param imageView
     */
    void loadGifImage(Context con, File path, ImageView imageView);

    /**
     * 获取图片的bitmap
     *
     * @param con
     * @param path           图片地址
     * @param width          宽
     * @param height         高
     * @param bitmapCallback 回调
     */
    void getBitmap(Context con, String path, int width, int height, ImageLoadBitmapCallbak bitmapCallback);

    /**
     * 异步处理图片
     * @param con
     * @param path
     * @param imageView
     */
    void setDrawable(Context con, String path, ImageView imageView);
}
