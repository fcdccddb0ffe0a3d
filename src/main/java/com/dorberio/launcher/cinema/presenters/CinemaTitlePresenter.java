/*
 * On load, requests the cinema logo, reads a cached promotional intro, requests the wallpaper, and
 * asks the view to show weather and date, in that order. The logo and wallpaper arrive later
 * through callbacks. A failed logo request falls back to an image bundled in assets. A received
 * wallpaper either becomes the system wallpaper or is shown as the view's background.
 */
package com.dorberio.launcher.cinema.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import com.example.utils.ACache;
import com.example.utils.AppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.IntroInfo;
import com.dorberio.launcher.cinema.contracts.CinemaTitleContacts;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.presenter.WallpaperPresenter;
import com.dorberio.launcher.utils.WallpaperUtil;

public class CinemaTitlePresenter implements CinemaTitleContacts.Presenter {
    
    private CinemaTitleContacts.View view;
    private Context mContext;

    public CinemaTitlePresenter(CinemaTitleContacts.View view) {
        this.view = view;
    }


    @Override
    public void load(Context context) {
        mContext = context;
        initLogo();
        initPromote(context);
        initWallPaper();
        view.setWeatherAndDate();
    }

    private void initPromote(Context context) {
        // A missing cache entry gives null, for which Gson returns null; malformed JSON is printed
        // and also leaves introInfo null.
        String oemPromote = ACache.get(context).getAsString("oem-promote");
        IntroInfo introInfo = null;
        try {
            introInfo = new Gson().fromJson(oemPromote, IntroInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // The view receives the intro even when it is null.
        view.setMarquee(introInfo);
    }

    private void initLogo() {
        InterfaceManager.getInstance().getCinemaLogoData(new InterfaceManager.IGetLogoData() {
            @Override
            public void getLogoSuccess(FaceListInfo.DataBean.LogoBean logoBean) {
                handleShowLogo(logoBean);
            }

            @Override
            public void getLogoFailure(String failureMsg) {
                // The asset fallback passes false as the second argument, while a successful
                // response passes true.
                view.setLogo("file:///android_asset/pics/" + "chang.png", false);
            }
        });
    }

    private void handleShowLogo(FaceListInfo.DataBean.LogoBean logoBean) {
        view.setLogo(logoBean.getImage(), true);
    }


    private void initWallPaper() {
        // A new WallpaperPresenter is created on each load and reports through wallpaperView,
        // which is already set because field initialisers run at construction.
        new WallpaperPresenter(mContext, wallpaperView).getCinemaWallpaper();
    }

    private WallpaperContract.View wallpaperView = new WallpaperContract.View() {
        @Override
        public void showWallpaper(Bitmap bitmap, boolean cache) {
            // A cached bitmap goes to the system wallpaper only when the config allows it. Every
            // other case is posted to the main looper so the view is updated on the UI thread,
            // whatever thread delivered the bitmap.
            if (cache && AppConfig.getPrivateConfig().isSupportSetWallPaper()) {
                WallpaperUtil.setWallpaper(mContext, bitmap);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> view.showBackground(new BitmapDrawable(mContext.getResources(), bitmap)));
            }
        }
    };

}
