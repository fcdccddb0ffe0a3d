/*
 * Gets the launcher background from InterfaceManager, in either the normal or the cinema variant,
 * and delivers a local file path to a WallpaperModelCallback. Both getters share
 * downloadWallpaper. It reuses a single cached file named "0" in a private app directory when that
 * file's MD5 matches the server's, and otherwise downloads over it. Failure paths report "bizhi/3"
 * with the flag true, while real files are reported with false. The "cinema-set" cache entry is
 * set to false on failures and after a download.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.AppConfig;
import com.example.utils.FaceControlManger;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;

/**
 * 描述：背景
 */

public class WallpaperModel {
    private static final String TAG = "WallpaperModel";

    /**
     * Success goes straight to downloadWallpaper. A lookup failure reports the fallback without
     * trying any cached file.
     */
    public void getWallpaper(Context context, WallpaperContract.WallpaperModelCallback wallpaperModelCallback) {
        InterfaceManager.getInstance().getWallPaper(new InterfaceManager.IGetWallPaper() {
            @Override
            public void getWallPaperSuccess(FaceListInfo.DataBean.BackgroundBean data) {
                Log.d(TAG, " get wallpaper success");
                downloadWallpaper(context, data, wallpaperModelCallback);
            }

            @Override
            public void getWallPaperFailure(String msg) {
                Log.d(TAG, " get wallpaper getWallPaperFailure");
                ACache.get(context).put("cinema-set",false);
                wallpaperModelCallback.onResult("bizhi/3", true);
            }
        });
    }

    public void getCinemaTypeWallpaper(Context context, WallpaperContract.WallpaperModelCallback wallpaperModelCallback) {
        InterfaceManager.getInstance().getCinemaWallPaper(new InterfaceManager.IGetWallPaper() {
            @Override
            public void getWallPaperSuccess(FaceListInfo.DataBean.BackgroundBean data) {
                downloadWallpaper(context, data, wallpaperModelCallback);
            }

            @Override
            public void getWallPaperFailure(String msg) {
                ACache.get(context).put("cinema-set",false);
                wallpaperModelCallback.onResult("bizhi/3", true);
            }
        });
    }

    private void downloadWallpaper(Context context, FaceListInfo.DataBean.BackgroundBean data, WallpaperContract.WallpaperModelCallback wallpaperModelCallback) {
        // One file path serves every wallpaper, so the cinema and normal variants overwrite each
        // other, and the MD5 check decides whether a fetch is needed.
        File fileDir = new File(context.getDir("bath_wallpaper", Context.MODE_PRIVATE).getAbsolutePath()
                + File.separator + 0);
        Log.d(TAG, "background img: " + data.getImage());
        // exists() is checked first, so no digest is taken of a missing file and that case goes
        // straight to the download.
        if (fileDir.exists() && data.getMd5().equals(MD5Util.getFileMD5String(fileDir))) {
            Log.d(TAG, "image file exist: " + fileDir.getAbsolutePath());
            String face = FaceControlManger.getInstance().getFace(context);
            // the cached file is only reported when the home wallpaper mode is not in use
            if (!(AppConfig.getPrivateConfig().isSupportSetWallPaper() && !"4".equals(face))) {
                // This runs when wallpaper setting is unsupported or the face is "4". With support
                // on and face "2", for example, the cache hit produces no callback at all and
                // "cinema-set" is left untouched.
                wallpaperModelCallback.onResult(fileDir.getAbsolutePath(), false);
            }
        } else {
            OkHttpClientManager.downloadAsyn(data.getImage(), fileDir.getAbsolutePath(), new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.d(TAG, "exception: " + e.toString());
                    ACache.get(context).put("cinema-set",false);
                    wallpaperModelCallback.onResult("bizhi/3", true);
                }

                @Override
                public void onResponse(String response) {
                    Log.d(TAG, "path: " + response);
                    ACache.get(context).put("cinema-set",false);
                    // response is the path the download wrote, the same file that the next call
                    // compares by MD5.
                    wallpaperModelCallback.onResult(response, false);
                }
            });
        }
    }
}
