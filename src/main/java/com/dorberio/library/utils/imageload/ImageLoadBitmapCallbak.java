/*
 * Receives the bitmap from a getBitmap request, or null on failure.
 */
package com.dorberio.library.utils.imageload;

import android.graphics.Bitmap;

/**
 * 图片加载完成后的回调
 *
 */
public interface ImageLoadBitmapCallbak {
    void onResult(Bitmap bitmap);
}
