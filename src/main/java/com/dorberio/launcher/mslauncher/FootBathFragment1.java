/*
 * Home-screen fragment that shows a scrolling text line and a logo and manages the background of
 * its host launcher's root view. onAttach clears the host's backgrounds, and onDestroyView clears
 * the root again. wallpaperView either sets the system wallpaper or puts the bitmap on the root
 * view as its background. A networkenable EventBus event reloads the logo, the suggestions and the
 * wallpaper unless the device is a multi-language model.
 */
package com.dorberio.launcher.mslauncher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.presenter.LogoPresenter;
import com.dorberio.launcher.presenter.SuggestionPresenter;
import com.dorberio.launcher.presenter.WallpaperPresenter;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.widgets.AutoScrollTextView;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class FootBathFragment1 extends Hilt_FootBathFragment1 {

    private AutoScrollTextView promote;
    private Context mContext;
    private ViewGroup viewGroup;
    private ImageView logo;
    private View rootLayout;
    private LogoPresenter logoPresenter;

    /**
     * For a weather picture it sets the system wallpaper; otherwise it posts to the main looper,
     * so the root view is only touched on the main thread whatever thread calls this.
     */
    private WallpaperContract.View wallpaperView = new WallpaperContract.View() {
        @Override
        public void showWallpaper(final Bitmap pic_bmp, boolean isWeather) {
            if (isWeather){
                WallpaperUtil.setWallpaper(mContext,pic_bmp);
            }else {
                new Handler(Looper.getMainLooper()).post(() -> {
                    viewGroup.setBackground(new BitmapDrawable(mContext.getResources(), pic_bmp));
                });
            }
        }

    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is kept as the context for inflating, presenters and the logo, since they
        // all run after this point.
        mContext = getActivity();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView must run before initData, because initData uses the promote and logo views it
        // looks up.
        LayoutInflater inflater1 = LayoutInflater.from(mContext);
        rootLayout = inflater1.inflate(R.layout.foot_bash_layout2, container, false);
        initView();
        initData();
        return rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears the root background so the host does not keep the wallpaper bitmap after this view is
     * gone; the null check covers a failed lookup in onAttach.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewGroup != null) {
            this.viewGroup.setBackground(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only a LauncherActivity host works; any other host throws inside the try, is logged, and
     * leaves viewGroup null.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            final LauncherActivity lActivity = (LauncherActivity) activity;
            this.viewGroup = (ViewGroup) lActivity.findViewById(R.id.root);
            this.viewGroup.setBackground(null);
            lActivity.findViewById(R.id.face_third_theme).setBackgroundColor(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal normal) {
        // Registered in onCreate and unregistered in onDestroy, so the event reaches the fragment
        // during that span.
        if ("networkenable".equals(normal.tag)) {
            if (!QnDeviceUtils.isMultiLanguageModel()) {
                initIcon();
                querySuggestionData();
                new WallpaperPresenter(mContext, wallpaperView).getWallpaper();
            }
        }
    }


    private void querySuggestionData() {
        new SuggestionPresenter().querySuggestionData(mContext);
    }

    private void initData() {
        initIcon();
        showHomeHorseRaceLamp(promote);
    }

    private void initView() {
        promote = rootLayout.findViewById(R.id.text_tv);
        logo = rootLayout.findViewById(R.id.logo);
    }

    /**
     * Each call makes a new presenter, and logoCallback reads the field when the result arrives,
     * so the logo loads through the latest presenter.
     */
    private void initIcon() {
        logoPresenter = new LogoPresenter();
        logoPresenter.getLogo(logoCallback);
    }

    /**
     * Set when the fragment is constructed, so it exists before initIcon first passes it.
     */
    public LogoPresenter.LogoCallback logoCallback = new LogoPresenter.LogoCallback() {
        @Override
        public void onResult(String url) {
            logoPresenter.loadLogo(mContext, url, logo);
        }
    };


}
