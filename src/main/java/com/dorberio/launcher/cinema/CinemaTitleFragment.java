/*
 * Runs the cinema title bar, which shows a logo, a scrolling intro text, a clock, a two-line date
 * and a row of settings icons. CinemaTitlePresenter pushes content in through the
 * CinemaTitleContacts.View methods, and the logo and background are applied from there. The
 * inflated root is cached and reused across onCreateView calls. A global focus listener slides the
 * settings row in when focus moves onto a TitleSettingsIcon and slides it out otherwise. Two flags
 * track the running slide animations, and the row and the clock take turns being visible. The
 * listener is removed in onDestroyView.
 */
package com.dorberio.launcher.cinema;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.utils.AnimationUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.IntroInfo;
import com.dorberio.launcher.cinema.contracts.CinemaTitleContacts;
import com.dorberio.launcher.cinema.presenters.CinemaTitlePresenter;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.widgets.AutoScrollTextView;
import com.dorberio.netlib.imageload.ImageLoadUtil;

public class CinemaTitleFragment extends Fragment implements ViewTreeObserver.OnGlobalFocusChangeListener, CinemaTitleContacts.View {
    private TranslateAnimation showItems;
    private TranslateAnimation hideItems;
    private boolean isHideAnimationRunning;
    private boolean isShowAnimationRunning;
    private Context mContext;
    private AutoScrollTextView introTv;
    private View rootLayout;
    private ImageView logoIv;
    private TextClock clock;
    private TextClock tvDate;
    private CinemaTitlePresenter presenter;
    private LinearLayout layoutSettings;
    private ViewGroup viewGroup;


    @Override
    public void setLogo(@Nullable String url, boolean isCinemaFranchised) {
        // logo_1 is passed to the loader along with the URL as the default image.
        ImageLoadUtil.getInstance().loadImage(mContext, url, R.drawable.logo_1, logoIv);

    }

    @Override
    public void setMarquee(@Nullable IntroInfo infoBean) {

    }

    @Override
    public void setMarquee(@Nullable String marquee) {
        // An empty or null marquee leaves the current text and scrolling untouched.
        if (TextUtils.isEmpty(marquee)) {

        } else {
            introTv.setText(marquee);
            introTv.startScroll();
        }
    }

    @Override
    public void setWeatherAndDate() {

    }

    @Override
    public void showBackground(Drawable drawable) {
        if (drawable != null) {
            // The background goes onto the host activity's root view found in onAttach, not onto
            // this fragment's own layout; a null drawable keeps the old background.
            viewGroup.setBackground(drawable);
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Focus changes that come from or go to no view are ignored.
        if (oldFocus == null || newFocus == null) {
            return;
        }
        if (newFocus instanceof TitleSettingsIcon) {
            // Moving between two settings icons does not replay the slide-in.
            if (oldFocus instanceof TitleSettingsIcon) {
                return;
            }
            showLayout();
        } else {
            hideLayout();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("CinemaTitleFragment", "onCreate");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // The cast requires the host to be a LauncherActivity; any other activity throws
        // ClassCastException here.
        viewGroup = ((LauncherActivity) activity).findViewById(R.id.root);

    }

    @Override
    public void onDestroyView() {
        if (layoutSettings != null) {
            // ViewTreeObserver methods throw IllegalStateException on an observer that is no
            // longer alive, hence the check before removing the listener added in onCreateView.
            ViewTreeObserver observer = layoutSettings.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnGlobalFocusChangeListener(this);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("CinemaTitleFragment", "onCreateView");
        // The presenter is created once and reused when the view is recreated.
        if (presenter == null) {
            presenter = new CinemaTitlePresenter(this);

        }

        // A cached root must be detached from its previous parent first, because a view that
        // already has a parent cannot be added to the new container.
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        } else {
            rootLayout = inflater.inflate(R.layout.fragment_cinema_title, container, false);

            introTv = rootLayout.findViewById(R.id.intro_tv);
            logoIv = rootLayout.findViewById(R.id.logo_iv);
            layoutSettings = rootLayout.findViewById(R.id.layout_settings);
            clock = rootLayout.findViewById(R.id.clock);
            tvDate = rootLayout.findViewById(R.id.tv_date);

            RelativeLayout layoutContainer = rootLayout.findViewById(R.id.ll_container);
            initAnimation();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Franchised cinemas use their own side margin; all others use the technology-screen
            // margin.
            if (StoreUtil.Companion.isCinemaFranchised(mContext)) {
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.cinema_franchised_margin);
                lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.cinema_franchised_margin);
            } else {
                lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.cinema_technology_margin);
                lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.cinema_technology_margin);
            }
            layoutContainer.setLayoutParams(lp);
        }

        // The row is cleared and given a fresh icon on each call because rootLayout may be reused.
        // Alpha is reset to 1 because the hide animation leaves it at 0.
        layoutSettings.removeAllViews();
        layoutSettings.setAlpha(1);
        // Added on every onCreateView and removed in onDestroyView, so each view instance
        // registers the listener once.
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        TitleSettingsIcon item = new TitleSettingsIcon(mContext, TitleSettingsIcon.SETTING_CONTROLAPP);
        addSettingView(item);
        presenter.load(mContext);

        // The same pattern is used for 12- and 24-hour modes: month and day on the first line,
        // weekday name on the second.
        tvDate.setFormat12Hour("MM - dd\nEEEE");
        tvDate.setFormat24Hour("MM - dd\nEEEE");
        return rootLayout;
    }

    private void addSettingView(TitleSettingsIcon titleSettingsIcon) {
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A fixed 20-pixel gap is placed before each icon.
        params.leftMargin = 20;
        layoutSettings.addView(titleSettingsIcon, params);

    }


    private void showLayout() {
        // While a slide-in is running, repeated focus events do not restart it.
        if (isShowAnimationRunning) {
            return;
        }
        // Alpha is restored before sliding in because a finished hide leaves the row transparent.
        layoutSettings.setAlpha(1);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning) {
            return;
        }
        layoutSettings.startAnimation(hideItems);
    }


    private void initAnimation() {
        // The show and hide animations use mirrored values and the same 400 duration, with a
        // bounce on entry and an anticipate-overshoot on exit.
        showItems = AnimationUtil.getTranslateAnimation(0f, 0f, -1f, 0f, 400, new BounceInterpolator());
        hideItems = AnimationUtil.getTranslateAnimation(0f, 0f, 0f, -1f, 400, new AnticipateOvershootInterpolator());

        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting either animation clears the other flag, so at most one flag is true.
                // The clock is hidden as soon as the row starts sliding in.
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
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
                // Once the row has slid out it is made transparent and the clock returns in its
                // place.
                layoutSettings.setAlpha(0);
                clock.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
