/*
 * Sets the system wallpaper from a bitmap on a separate thread, so the caller returns at once and
 * gets no result back.
 */
package com.dorberio.launcher.utils;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.dorberio.library.utils.ScreenUtils;

import java.io.IOException;
import java.util.concurrent.Executors;

public class WallpaperUtil {

    public static void setWallpaper(Context mContext, Bitmap bitmap) {
        Executors.defaultThreadFactory().newThread(() -> {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(mContext);
            try {
                // The desired size is suggested before the bitmap is set, so the wallpaper is
                // sized to this screen; an IOException from either call is only printed.
                wallpaperManager.suggestDesiredDimensions(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));
                wallpaperManager.setBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
