/*
 * Builds the header bar with a logo, scrolling intro text, a clock and a row holding a settings
 * icon. The inflated view is kept and reused across view recreation, and each onCreateView asks
 * the presenter for fresh data. When the settings icon gains focus, the row slides in and the
 * clock hides. When it loses focus, the row slides out, fades to transparent and the clock
 * returns. onAttach finds the host activity's root view, which showBackground later paints.
 */
package com.dorberio.launcher.hotel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.utils.AnimationUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.hotel.contracts.TitleContacts;
import com.dorberio.launcher.hotel.presenters.TitlePresenter;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.library.widgets.AutoScrollTextView;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TitleFragment extends Hilt_TitleFragment implements TitleContacts.View {

    /**
     * Created once and kept when the view is recreated.
     */
    private TitlePresenter presenter;
    private Context mContext;

    private AutoScrollTextView introTv;
    private ImageView logoIv;
    private TextClock clock;
    private LinearLayout layoutSettings;
    private ViewGroup viewGroup;

    private View rootLayout;

    /**
     * Set by the animation listeners. A show may start while a hide is running, because showLayout
     * only checks its own flag, and each start clears the other flag.
     */
    private boolean isShowAnimationRunning;
    private boolean isHideAnimationRunning;

    private TranslateAnimation showItems,hideItems;

    @Override
    public void setLogo(String url, boolean isNullBitmap) {
        presenter.loadLogo(url, logoIv);
    }

    @Override
    public void showDate(String date) {

    }

    @Override
    public int getFace() {
        return 0;
    }

    @Override
    public void showBackground(Drawable drawable) {
        // A null drawable, or a host without the root view, leaves the current background
        // unchanged.
        if (drawable == null || viewGroup == null) return;
        viewGroup.setBackground(drawable);
        viewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TitleFragment.class.getSimpleName(), "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TitleFragment.class.getSimpleName(), "onCreateView");
        mContext = getActivity();
        if (presenter == null) {
            presenter = new TitlePresenter(this);
        }
        // Reuse the previously inflated view, detaching it from its old parent
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        } else {
            rootLayout = inflater.inflate(R.layout.f_title, container, false);
            introTv = rootLayout.findViewById(R.id.intro_tv);
            logoIv = rootLayout.findViewById(R.id.logo_iv);
            layoutSettings = rootLayout.findViewById(R.id.layout_settings);
            clock = rootLayout.findViewById(R.id.clock);
            // Both formats are "HH:mm", so the clock shows 24-hour time whatever the system
            // setting.
            clock.setFormat24Hour("HH:mm");
            clock.setFormat12Hour("HH:mm");
            initAnimation();
        }
        showHomeHorseRaceLamp(introTv);
        // The row is cleared first so that a reused view does not gain a second settings icon.
        layoutSettings.removeAllViews();
        addSettingView(new TitleSettingsIcon(mContext, TitleSettingsIcon.SETTING_CONTROLAPP));
        presenter.load(mContext);
        presenter.loadNetData();
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the host's root background when this view goes away.
        if (viewGroup != null)
            viewGroup.setBackground(null);
    }

    /**
     * Adds the icon with a 20 px left margin and ties its focus to the slide animations.
     */
    private void addSettingView(TitleSettingsIcon item) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 20;
        layoutSettings.addView(item, layoutParams);
        item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showLayout();
                } else {
                    hideLayout();
                }
            }
        });
    }

    private void showLayout() {
        if (isShowAnimationRunning) return;
        // The hide animation leaves the row at alpha 0, so opacity must be restored before sliding
        // it back in.
        layoutSettings.setAlpha(1f);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning) return;
        layoutSettings.startAnimation(hideItems);
    }

    private void initAnimation() {
        // Show uses a bounce interpolator, and hide uses an anticipate-overshoot interpolator
        // moving the opposite way.
        showItems = AnimationUtil.getTranslateAnimation(0, 0,
                -1f, 0, 400, new BounceInterpolator());
        hideItems = AnimationUtil.getTranslateAnimation(0, 0, 0,
                -1, 400, new AnticipateOvershootInterpolator());
        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
                // The clock stays hidden for as long as the settings row is shown, and comes back
                // only when a hide animation ends.
                clock.setVisibility(View.INVISIBLE);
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
                // Zero alpha keeps the row invisible once the translate animation ends and the
                // view returns to its layout position.
                layoutSettings.setAlpha(0f);
                clock.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        // A host that is not a LauncherActivity fails the cast, which is caught, leaving viewGroup
        // unset. If the theme view is missing, viewGroup is already assigned but its background
        // reset is skipped.
        try {
            LauncherActivity mainActivity = (LauncherActivity) activity;
            viewGroup = mainActivity.findViewById(R.id.root);
            mainActivity.findViewById(R.id.face_third_theme).setBackgroundColor(0);
            if (viewGroup != null) {
                viewGroup.setBackground(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
