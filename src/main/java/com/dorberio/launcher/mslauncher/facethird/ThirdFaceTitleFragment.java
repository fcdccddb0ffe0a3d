/*
 * Builds and drives the title bar for face 3 of the launcher: a clock, a date, a scrolling intro
 * text, a logo and a row of settings icons. A TitlePresenter fills the view through the
 * TitleContacts.View callbacks, and showBackground paints the activity's root view. A global focus
 * listener slides the settings row in when focus enters a TitleSettingsIcon and out when it
 * leaves, hiding the clock, date and divider while the row shows. Colour changes arrive as
 * EventBus events, and the fragment stays registered from onCreate to onDestroy.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.app.Activity;
import android.content.Context;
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
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.hotel.contracts.TitleContacts;
import com.dorberio.launcher.hotel.presenters.TitlePresenter;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.launcher.mslauncher.LauncherActivity;
import com.dorberio.library.utils.ScreenUtils;
import com.dorberio.library.widgets.AutoScrollTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThirdFaceTitleFragment extends Hilt_ThirdFaceTitleFragment implements ViewTreeObserver.OnGlobalFocusChangeListener, TitleContacts.View {
    private static final String TAG = "ThirdFaceTitleFragment";
    private Context mContext;
    private View rootLayout;
    private AutoScrollTextView introTv;
    private LinearLayout layoutSettings;
    private ImageView logoIv;
    private TitlePresenter presenter;
    /**
     * Set while the matching animation runs, from its listener's start to its end; each start
     * clears the other flag, so a hide can begin during a show and the reverse.
     */
    private boolean isShowAnimationRunning;
    private boolean isHideAnimationRunning;
    private TranslateAnimation showItems;
    private TranslateAnimation hideItems;
    private ViewGroup viewGroup;
    private TextClock clock, tvDate;
    private static final int INIT_VIEW = 0x101;

    private View divider;

    @Override
    public int getFace() {
        // Identifies this fragment as face number 3 through the overridden getFace.
        return 3;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");
        // Paired with the unregister in onDestroy; refreshColor receives events only between the
        // two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is created in onCreateView, which runs before the first resume.
        if (presenter != null)
            presenter.initDate();
        // Removing before adding keeps a single registration across repeated resumes;
        // layoutSettings must already be set by onCreateView.
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        layoutSettings.getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        if (presenter == null) {
            presenter = new TitlePresenter(this);
        }
        // The root view is kept across view recreation. Later calls detach it from its old parent,
        // since a view that has a parent can't be added to another container, and they skip
        // inflation and animation setup.
        if (rootLayout != null) {
            Log.d(TAG, "root layout is not null");
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
        } else {
            Log.d(TAG, "root layout is  null");
            rootLayout = inflater.inflate(R.layout.fragment_layout_third_face_title, container, false);
            introTv = rootLayout.findViewById(R.id.intro_tv);
            logoIv = rootLayout.findViewById(R.id.logo_iv);
            // 170 dp converted to pixels for the current screen density.
            logoIv.setMaxWidth(ScreenUtils.dipToPx(mContext, 170));
            layoutSettings = rootLayout.findViewById(R.id.layout_settings);
            clock = rootLayout.findViewById(R.id.clock);
            clock.setFormat24Hour("HH:mm");
            clock.setFormat12Hour("HH:mm");
            // With a fixed time zone the clock shows GMT+8 time whatever the device zone is.
            clock.setTimeZone("GMT+0800");
            initAnimation();

        }
        showHomeHorseRaceLamp(introTv);
        // Clearing first stops repeated onCreateView calls from stacking duplicate icons.
        layoutSettings.removeAllViews();
        TitleSettingsIcon titleIcon = new TitleSettingsIcon(mContext, TitleSettingsIcon.SETTING_CONTROLAPP);
        addSettingView(titleIcon);
        presenter.load(mContext);
        presenter.loadNetData();
        // Looked up after initAnimation, but the animation listeners read tvDate and divider only
        // when an animation starts or ends, and by then both are set.
        tvDate = rootLayout.findViewById(R.id.tv_date);
        divider = rootLayout.findViewById(R.id.view_dvider);
        return rootLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the background that showBackground put on the activity root.
        if (viewGroup != null)
            viewGroup.setBackground(null);
    }

    @Override
    public void setLogo(String logoUrl, boolean isCycleRefresh) {
        presenter.loadLogo(logoUrl, logoIv);
    }

    @Override
    public void showBackground(Drawable drawable) {
        if (drawable != null && viewGroup != null)
            viewGroup.setBackground(drawable);
    }

    @Override
    public void showDate(String weather) {

    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // If either side is null, as on the first focus in the window, the change is ignored.
        if (oldFocus == null || newFocus == null)
            return;
        Log.d(TAG, "onGlobalFocusChanged: " + newFocus);
        if (newFocus instanceof TitleSettingsIcon) {
            // Moving from one icon to another leaves the row as it is instead of replaying the
            // show animation.
            if (oldFocus instanceof TitleSettingsIcon)
                return;
            showLayout();
        } else {
            // Any focus outside the icons runs the hide animation, unless a hide is already
            // running.
            hideLayout();
        }
    }

    private void addSettingView(TitleSettingsIcon titleIcon) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margin is in raw pixels, not dp.
        params.leftMargin = 20;
        layoutSettings.addView(titleIcon, params);
    }

    private void showLayout() {
        if (isShowAnimationRunning)
            return;
        // Restores the opacity that the end of the hide animation set to 0.
        layoutSettings.setAlpha(1f);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning)
            return;
        layoutSettings.startAnimation(hideItems);
    }

    private void initAnimation() {
        showItems = AnimationUtil.getTranslateAnimation(0, 0, -1, 0, 400, new BounceInterpolator());
        hideItems = AnimationUtil.getTranslateAnimation(0, 0, 0, -1, 400, new AnticipateOvershootInterpolator());


        // The show start hides the clock, date and divider so the icon row takes their place. The
        // hide end brings them back and makes the row transparent.
        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
                clock.setVisibility(View.INVISIBLE);
                tvDate.setVisibility(View.INVISIBLE);
                divider.setVisibility(View.INVISIBLE);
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
                layoutSettings.setAlpha(0f);
                clock.setVisibility(View.VISIBLE);
                tvDate.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a LauncherActivity; any other activity fails the cast with a
        // ClassCastException.
        viewGroup = ((LauncherActivity) activity).findViewById(R.id.root);
        if (viewGroup != null)
            viewGroup.setBackground(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshColor(Event.Normal event) {
        // Only events tagged refresh_color apply. The one colour goes to the date text, the clock
        // text and the divider background.
        if ("refresh_color".equals(event.tag)) {
            Log.d("TitleFragment", "receive color");
            tvDate.setTextColor(event.getColor());
            clock.setTextColor(event.getColor());
            divider.setBackgroundColor(event.getColor());
        }
    }
}
