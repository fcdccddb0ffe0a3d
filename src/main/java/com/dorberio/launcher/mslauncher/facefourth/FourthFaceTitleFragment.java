/*
 * Title bar for the fourth face, showing a logo, a 24-hour clock, a date, a scrolling intro line
 * and a one-icon settings row. The inflated layout is kept across view recreation and detached
 * from its old parent before reuse, and the settings row animations are built only once, with that
 * layout. A global focus listener slides the row in, hiding clock and date, when focus moves onto
 * a TitleSettingsIcon, and slides it out when focus moves elsewhere. Two flags stop an animation
 * from restarting while it runs. onAttach captures two activity views, which showBackground fills
 * and onDestroyView clears.
 */
package com.dorberio.launcher.mslauncher.facefourth;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import com.example.utils.AnimationUtil;
import com.example.utils.AppConfig;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.hotel.contracts.TitleContacts;
import com.dorberio.launcher.hotel.presenters.TitlePresenter;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.utils.GradientDrawableUtil;
import com.dorberio.launcher.utils.WallpaperUtil;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.library.widgets.AutoScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FourthFaceTitleFragment extends Hilt_FourthFaceTitleFragment implements ViewTreeObserver.OnGlobalFocusChangeListener, TitleContacts.View {
    private final static String TAG = "ThirdFaceTitleFragment";

    private final static int INIT_VIEW = 0x0101;
    private ImageView logoIv;
    private TextClock clock;

    private ViewGroup viewGroup;

    private LinearLayout layoutSettings;
    private View viewTheme;

    private AutoScrollTextView introTv;
    private TextClock tvDate;
    private Context mContext;
    private TitlePresenter presenter;
    private View rootLayout;
    private TranslateAnimation showItems;
    private TranslateAnimation hideItems;
    /**
     * Set and cleared only by the animation listeners in initAnimation. They let showLayout and
     * hideLayout skip a restart while the same animation is running.
     */
    private boolean isHideAnimationRunning;
    private boolean isShowAnimationRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter exists only after the first onCreateView, hence the null check.
        if (presenter != null) {
            presenter.initDate();
        }

        // Removing before adding prevents a second attachment, since the view tree may keep the
        // listener from an earlier resume.
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();

        if (presenter == null) presenter = new TitlePresenter(this);

        // A View can have only one parent, so the cached layout must leave its previous container
        // before it is returned again.
        if (rootLayout != null) {
            Log.d(TAG, "root layout is not null");
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        }else{
            Log.d(TAG, "root layout is  null");
            rootLayout = inflater.inflate(R.layout.fragment_layout_fourth_face_title, container, false);
            introTv = rootLayout.findViewById(R.id.intro_tv);
            logoIv = rootLayout.findViewById(R.id.logo_iv);
            logoIv.setMaxWidth(ScreenUtils.dipToPx(mContext, 170));
            layoutSettings = rootLayout.findViewById(R.id.layout_settings);

            clock = rootLayout.findViewById(R.id.clock);
            clock.setFormat24Hour("HH:mm");
            clock.setFormat12Hour("HH:mm");
            clock.setTimeZone("GMT+0800");
            // Animations are built only with the first layout, because their listeners touch the
            // clock, tvDate and layoutSettings views that belong to it.
            initAnimation();
        }

        showHomeHorseRaceLamp(introTv);
        // Runs on every view creation, so clearing first keeps the row at exactly one settings
        // icon instead of gaining one more per recreation.
        layoutSettings.removeAllViews();
        addSettingView(new TitleSettingsIcon(mContext, TitleSettingsIcon.SETTING_CONTROLAPP));
        presenter.load(mContext);

        // Starts the local load, then the network load, on the presenter built with this fragment
        // as its view.
        presenter.loadNetData();
        tvDate = rootLayout.findViewById(R.id.tv_date);
        // Background gradient between black at alpha 0x66 and fully transparent white.
        rootLayout.setBackground(GradientDrawableUtil.getGradientDrawable(0x66000000, 0x00ffffff));
        return rootLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setLogo(String imageUrl, boolean isDemo) {
        presenter.loadLogo(imageUrl, logoIv);
    }


    @Override
    public void showBackground(Drawable drawable) {
        // viewTheme can be null if the activity lookup in onAttach failed.
        if (drawable != null && viewTheme != null) {
            viewTheme.setBackground(drawable);
        }
        // Independent of the drawable argument. When the private config allows it, the bundled
        // business_bg resource is decoded and set as the wallpaper on every call.
        if (AppConfig.getPrivateConfig().isSupportSetWallPaper()) {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.business_bg);

                WallpaperUtil.setWallpaper(mContext, bitmap);

        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (oldFocus != null && newFocus != null) {
            if (newFocus instanceof TitleSettingsIcon) {
                if (!(oldFocus instanceof TitleSettingsIcon)) {
                    showLayout();
                }
            } else {
                hideLayout();
            }
        }
    }

    /**
     * Sent by FourthFaceFragment.showTheme. Unlike the fifth face, only the date and clock are
     * recolored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event.Normal event) {
        if ("refresh_color".equals(event.tag)) {
            Log.d("TitleFragment", "receive color");
            tvDate.setTextColor(event.getColor());
            clock.setTextColor(event.getColor());
        }

    }


    @Override
    public void showDate(String date) {

    }

    private void addSettingView(final TitleSettingsIcon img) {
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The left margin is 20 raw pixels, not density-scaled.
        p.leftMargin = 20;
        layoutSettings.addView(img, p);
    }

    private void showLayout() {
        if (isShowAnimationRunning) return;
        // Restores full opacity, because the hide animation's end sets the row's alpha to 0.
        layoutSettings.setAlpha(1f);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning) return;
        layoutSettings.startAnimation(hideItems);
    }

    /**
     * Show and hide mirror each other's arguments, -1 to 0 against 0 to -1, with the same 400
     * value. Showing uses a bounce interpolator and hiding uses an anticipate-overshoot one.
     */
    private void initAnimation() {
        showItems = AnimationUtil.getTranslateAnimation(0, 0, -1, 0, 400, new BounceInterpolator());

        hideItems = AnimationUtil.getTranslateAnimation(0, 0, 0, -1, 400, new AnticipateOvershootInterpolator());

        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Each start clears the opposite flag, so a show that begins during a hide still
                // lets a later hide run.
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
                // Clock and date give way while the settings row is shown, and come back only when
                // a hide animation ends.
                clock.setVisibility(View.INVISIBLE);
                tvDate.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isShowAnimationRunning = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowAnimationRunning = false;
                isHideAnimationRunning = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isHideAnimationRunning = false;
                // Leaves the row invisible at its resting place until showLayout sets alpha back
                // to 1.
                layoutSettings.setAlpha(0f);
                clock.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the drawables given to the activity's views, since those views outlive this
        // fragment's view.
        if (viewGroup != null) {
            viewGroup.setBackground(null);
        }
        if (viewTheme != null) {
            viewTheme.setBackground(null);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any failure, such as a host that is not a LauncherActivity or a missing face_third_theme
        // view, is caught and printed. In that case viewGroup or viewTheme may stay null, which
        // showBackground and onDestroyView check for.
        try {
            LauncherActivity finalActivity = (LauncherActivity) activity;
            ViewGroup layoutContainerFirst = finalActivity.findViewById(R.id.root);
            viewGroup = layoutContainerFirst;

            viewTheme = finalActivity.findViewById(R.id.face_third_theme);
            viewTheme.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getFace() {
        // Identifies this title bar as face number 4.
        return 4;
    }
}
