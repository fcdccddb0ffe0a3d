/*
 * Shows a footer view with a scrolling text view and a logo, and applies a wallpaper to the host
 * activity's root view. onAttach finds that root view and makes face_third_theme transparent,
 * expecting a LauncherActivity host. onCreateView inflates the layout and requests the logo. On a
 * "networkenable" event, non-multi-language models request the logo again, the suggestion data and
 * the wallpaper. The wallpaper is set either as the system wallpaper or as the root view's
 * background, and onDestroyView removes that background.
 */
package com.dorberio.launcher.family;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.utils.AppConfig;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.IntroInfo;
import com.dorberio.launcher.contract.IntroduceContract;
import com.dorberio.launcher.contract.WallpaperContract;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.presenter.LogoPresenter;
import com.dorberio.launcher.presenter.SuggestionPresenter;
import com.dorberio.launcher.presenter.WallpaperPresenter;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.widgets.AutoScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyPromoteFragment extends BaseFragment {
    private Context mContext;
    private View rootLayout;
    private AutoScrollTextView promote;
    private ImageView logo;
    private LogoPresenter logoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered from onCreate to onDestroy, so network events reach the fragment across view
        // recreation.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = LayoutInflater.from(mContext).inflate(R.layout.foot_bash_layout2, null);
        initView();
        initData();
        return rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the wallpaper background this fragment may have put on the activity's root view.
        if (viewGroup != null) {
            viewGroup.setBackground(null);
        }
    }

    /**
     * Root view of the host activity, found in onAttach; it stays null if the host is not a
     * LauncherActivity, and then the background wallpaper is skipped.
     */
    private ViewGroup viewGroup;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A failed cast or missing view is caught and printed; viewGroup keeps any value set
        // before the failure.
        try {
            LauncherActivity faceActivity = (LauncherActivity) activity;
            viewGroup = faceActivity.findViewById(R.id.root);
            faceActivity.findViewById(R.id.face_third_theme).setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetWorkEnable(Event.Normal event) {
        if (("networkenable").equals(event.tag)) {
            Log.d("FootBathFragment", "network enable");
            if (!QnDeviceUtils.isMultiLanguageModel()) {
                initIcon();
                querySuggestionData();
                WallpaperPresenter wallpaperPresenter = new WallpaperPresenter(mContext, wallpaperView);
                wallpaperPresenter.getWallpaper();
            }
        }
    }

    /**
     * 请求建议意见数据
     */
    private void querySuggestionData() {
        SuggestionPresenter suggestionPresenter = new SuggestionPresenter();
        suggestionPresenter.querySuggestionData(mContext);
    }

    private void initData() {
        initIcon();
    }

    private void initView() {
        promote = rootLayout.findViewById(R.id.text_tv);
        logo = rootLayout.findViewById(R.id.logo);
    }

    private void initIcon() {
        // A new presenter is created on each call, and logoCallback loads the returned URL into
        // logo using whichever presenter was created last.
        logoPresenter = new LogoPresenter();
        logoPresenter.getLogo(logoCallback);
    }

    public LogoPresenter.LogoCallback logoCallback = new LogoPresenter.LogoCallback() {
        @Override
        public void onResult(String url) {
            logoPresenter.loadLogo(mContext, url, logo);
        }
    };

    private WallpaperContract.View wallpaperView = new WallpaperContract.View() {
        @Override
        public void showWallpaper(final Bitmap bitmap, boolean bSetWallpaper) {
            // Sets the system wallpaper only when asked to and when the private config supports
            // it. Otherwise the bitmap becomes the root view's background, posted to the main
            // looper so views are touched on the UI thread, and skipped if the root or this
            // fragment's view is gone.
            if (bSetWallpaper && AppConfig.getPrivateConfig().isSupportSetWallPaper()) {
                WallpaperUtil.setWallpaper(mContext, bitmap);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    if (viewGroup != null && getView() != null) {
                        viewGroup.setBackground(new BitmapDrawable(mContext.getResources(), bitmap));
                    }
                });
            }
        }
    };
    private IntroduceContract.View introduceView = new IntroduceContract.View() {
        @Override
        public void showIntroduce(IntroInfo introInfo) {
        }
    };
}
