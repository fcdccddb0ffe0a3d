/*
 * Groups a Presenter with two wallpaper requests, a View that shows a Bitmap flagged as video or
 * not, and a path callback.
 */
package com.dorberio.launcher.contract;

import android.graphics.Bitmap;

public class WallpaperContract {

    public interface Presenter{

        void getWallpaper();
        void getCinemaWallpaper();
    }

    public interface View{

        void showWallpaper(Bitmap bitmap,boolean isVideo);
    }

    public interface WallpaperModelCallback{

        void onResult(String wallpaperPath,boolean isVideo);
    }
}
