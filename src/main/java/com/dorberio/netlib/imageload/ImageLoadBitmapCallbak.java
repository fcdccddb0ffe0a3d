package com.dorberio.netlib.imageload;

import android.graphics.Bitmap;

public interface ImageLoadBitmapCallbak {
    /**
     * 返回bitmap
     *
     * @param bitmap bitmap
     */
    void onResult(Bitmap bitmap);

}
