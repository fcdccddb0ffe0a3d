/*
 * Drives the title area of a launcher face: the logo, wallpaper or background, suggestion data,
 * and a delayed date string. load and loadFifthFaceData store the context and request the logo,
 * with load also requesting the wallpaper. The network variants re-run these steps only after
 * NetworkConnect reports success, so they depend on a context already stored by one of the load
 * methods. Results return through the wallpaperView and logoCallback fields, which forward them to
 * the TitleContacts.View.
 */
package com.dorberio.launcher.hotel.presenters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.example.utils.NetworkConnect;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.hotel.contracts.TitleContacts;
import com.dorberio.launcher.presenter.LogoPresenter;
import com.dorberio.launcher.presenter.SuggestionPresenter;
import com.dorberio.launcher.presenter.WallpaperPresenter;
import com.dorberio.launcher.utils.WallpaperUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TitlePresenter implements TitleContacts.Presenter {

    private Context mContext;
    private TitleContacts.View view;
    /**
     * Null until initLogo runs, and replaced on every initLogo call.
     */
    private LogoPresenter logoPresenter;

    public TitlePresenter(TitleContacts.View view) {
        this.view = view;
    }

    @Override
    public void load(Context context) {
        this.mContext = context;
        initLogo();
        initWallPaper();
    }

    /**
     * Requests only the logo; neither the wallpaper nor the view background is touched.
     */
    public void loadFifthFaceData(Context context) {
        this.mContext = context;
        initLogo();
    }



    public void loadFifthFaceNetData() {
        NetworkConnect nc = new NetworkConnect();
        // A failed network check does nothing, so nothing is refreshed until the next call.
        nc.checkNetwork(mContext, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {
                initLogo();
                initSuggestionData();
                initDate();
            }

            @Override
            public void connectFailed() {

            }
        });
    }

    /**
     * Same as loadFifthFaceNetData, but it also reloads the wallpaper.
     */
    public void loadNetData() {
        NetworkConnect nc = new NetworkConnect();
        nc.checkNetwork(mContext, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {
                initLogo();
                initWallPaper();
                initSuggestionData();
                initDate();
            }

            @Override
            public void connectFailed() {

            }
        });
    }

    /**
     * Requires a prior load, loadFifthFaceData or successful network load, since logoPresenter is
     * created only in initLogo.
     */
    public void loadLogo(String icon, ImageView logo) {
        logoPresenter.loadLogo(mContext, icon, logo);
    }

    private WallpaperContract.View wallpaperView = new WallpaperContract.View() {
        @Override
        public void showWallpaper(Bitmap bitmap, boolean isFile) {
            // A file result is set as the system wallpaper through WallpaperUtil; any other result
            // becomes the view's background instead.
            if (isFile) {
                WallpaperUtil.setWallpaper(mContext, bitmap);
            } else {
                // Posted to the main looper so the view's background is changed on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Log.d("TitlePresenter", "set wall background");
                    view.showBackground(new BitmapDrawable(mContext.getResources(), bitmap));
                });
            }
        }
    };

    private LogoPresenter.LogoCallback logoCallback = new LogoPresenter.LogoCallback() {
        @Override
        public void onResult(String icon) {
            view.setLogo(icon, false);
        }
    };

    private void initSuggestionData() {
        new SuggestionPresenter().querySuggestionData(mContext);
    }

    public void initDate() {
        // Each call schedules its own update on the main thread 5000 ms later; repeated calls
        // produce repeated showDate calls.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            String formatStr;

            // Face 4 gets weekday and date on one line; every other face puts a line break after
            // the weekday.
            if (view.getFace()==4){
                formatStr = "EEEE MM 月dd日";
            }else {
                formatStr = "EEEE \nMM 月dd日";
            }
            // Formats with the device's default locale, so the full weekday name follows the
            // system language.
            SimpleDateFormat fmat = new SimpleDateFormat(formatStr);
            String datestr = fmat.format(new Date());
            view.showDate(datestr);
        }, 5*1000);
    }

    private void initLogo() {
        logoPresenter = new LogoPresenter();
        logoPresenter.getLogo(logoCallback);
    }

    private void initWallPaper() {
        WallpaperPresenter wallpaperPresenter = new WallpaperPresenter(mContext, wallpaperView);
        wallpaperPresenter.getWallpaper();
    }
}
