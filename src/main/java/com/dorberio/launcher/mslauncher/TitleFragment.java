/*
 * Runs a title bar that shows a tip strip with a clock and, when needed, slides down a background
 * and a row of settings icons. In onCreateView the views are looked up and listeners are attached,
 * but the clock, network icon, settings icon and animations are only built once the handler
 * handles its message. Until then, showLayout and hideLayout do nothing. Focus moving onto an icon
 * from elsewhere, or hover entering the hover image, shows the row; leaving focus, hover exit or a
 * back-press event hides it. Two flags, set by the animation listeners, keep a show or a hide from
 * restarting while it runs.
 */
package com.dorberio.launcher.mslauncher;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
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
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.metro.view.NetworkIcon;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleFragment extends Hilt_TitleFragment implements ViewTreeObserver.OnGlobalFocusChangeListener, View.OnHoverListener {
    /**
     * Message code that triggers the deferred view setup in handler.
     */
    private static final int INIT_VIEW = 0x101;
    private LinearLayout layoutTip;
    private LinearLayout layoutSettings;
    private ImageView imageViewBackground;
    private ImageView imageViewHover;
    private NetworkIcon networkIcon;
    private TranslateAnimation showLayout;
    private TranslateAnimation hideLayout;
    private TranslateAnimation showItems;
    private TranslateAnimation hideItems;
    private boolean isShowAnimationRunning;
    private boolean isHideAnimationRunning;
    private View oldFocus;
    /**
     * Alpha the background takes while the row is shown; onEventRefresh compares against it to
     * tell whether the row is showing.
     */
    private static final float BACKGROUND_ALPHA  = 1.0F;
    /**
     * Built during field initialization, so it posts to the looper of the thread that creates the
     * fragment; setup runs on a later pass of that looper, after onCreateView has returned.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == INIT_VIEW){
                initTipView();
                initSettingView();
                initAnimation();
            }
        }
    };

    private Context mContext;
    /**
     * Tags of the icons already added to layoutSettings, used to skip duplicates.
     */
    private List<String> settingsList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while its view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        networkIcon = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the focus listener that findView added; the isAlive check avoids the
        // IllegalStateException a dead observer throws.
        ViewTreeObserver observer = layoutSettings.getViewTreeObserver();
        if (observer.isAlive())
            observer.removeOnGlobalFocusChangeListener(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAppEditChange(Event.Normal event) {
        if ("appeditchange".equals(event.tag)) {
            // A true flag means edit mode is on, so the hover image and icons become invisible; a
            // false flag restores them.
            int flag = event.bool ? View.INVISIBLE : View.VISIBLE;
            imageViewHover.setVisibility(flag);
            layoutSettings.setVisibility(flag);
            // Alpha flips on each matching event whatever the flag says: 1.0 goes to 0.2, and any
            // other value, including a partial one mid-animation, goes to 1.0.
            layoutTip.animate().
                    alpha(layoutTip.getAlpha() == 1.0F ? 0.2F : 1.0F)
                    .start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event.Normal event){
        // Only acts while the row is shown, which means the background alpha still equals
        // BACKGROUND_ALPHA; after a hide ends it is 0.
        if ("onbackpressed".equals(event.tag) && imageViewBackground.getAlpha() == BACKGROUND_ALPHA) {
                hideLayout();
                // Returns focus to the view that held it before the row was shown.
                if (oldFocus != null) {
                    oldFocus.requestFocus();
                }
        }
    }

    /**
     * 启动器版本变化时，刷新桌面对应的服务图标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLauncherChange(Event.Normal event){
        if ("launchereditionchange".equals(event.tag)){
            // Safe to call again, because addSettingView ignores an icon whose tag is already
            // present.
            setControlAppShowOrHide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pelraren_titlesettings, container, false);
        findView(view);
        // Sends the message instead of calling setup directly, so the clock, icon and animations
        // are built after this view is returned.
        handler.sendEmptyMessage(INIT_VIEW);
        return view;
    }

    private void findView(View root) {
        layoutTip = root.findViewById(R.id.instructions_layout);
        layoutSettings = root.findViewById(R.id.title_settings_items);
        imageViewBackground = root.findViewById(R.id.title_settings_background);
        imageViewHover = root.findViewById(R.id.title_settings_hover);
        // The listener is attached to the whole view tree, so it sees focus changes anywhere in
        // the window, not only inside the settings row.
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        imageViewHover.setOnHoverListener(this);
    }

    private void initSettingView() {
        setControlAppShowOrHide();
    }

    private void initTipView() {
        TextClock textClock = new TextClock(mContext);
        textClock.setTextSize(32);
        textClock.setTextColor(Color.WHITE);
        textClock.setFormat24Hour("HH:mm");
        textClock.setFormat12Hour("HH:mm");
        addTipView(textClock);
        // The state listener posts "networkenable" on the bus only for the connected state; other
        // states are ignored.
        networkIcon = new NetworkIcon(mContext);
        networkIcon.setOnStateChangeListener((state, type, signal) -> {
            if(state == NetworkIcon._NET_CONNECT){
                Log.d("TitleFragment"," fragment 1 send network enable event bus");
                EventBus.getDefault().post(new Event.Normal("networkenable"));
            }
        });
    }

    /**
     * 设置桌面主页需要显示的服务图标
     */
    private void setControlAppShowOrHide() {
        //添加一副服务图标
        TitleSettingsIcon title_fourth = new TitleSettingsIcon(mContext, TitleSettingsIcon.SETTING_CONTROLAPP);
        // The first call comes from initial setup, and a later one comes from a launcher edition
        // change.
        addSettingView(title_fourth);
    }

    /**
     * Compares by identity across the row and returns -1 when the view is not a child.
     */
    public int getChildIndex(View child) {
        for (int i = 0; i < layoutSettings.getChildCount(); i++) {
            if (layoutSettings.getChildAt(i) == child) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 给桌面动态添加一个服务图标
     */
    private void addSettingView(TitleSettingsIcon view) {
        // Tags are deduplicated, so repeated calls add an icon with a given tag only once.
        if (settingsList.contains(view.getTag())){
            return;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = 20;
        layoutSettings.addView(view,layoutParams);
        settingsList.add(view.getTag());
        // On key down, DPAD_LEFT on the first icon and DPAD_RIGHT on the last are consumed, so
        // focus cannot leave the row sideways; every other key returns false and keeps normal
        // handling.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        if (getChildIndex(v) == 0) {
                            return true;
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        if (getChildIndex(v) == (layoutSettings.getChildCount() - 1)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * 在标题栏提示区域的最前面添加一个视图
     */
    private void addTipView(View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.leftMargin = 20;
        layoutParams.topMargin = 12;
        // Index 0 places the new view before existing children, with margins of 20 left and 12
        // top.
        layoutTip.addView(view,0,layoutParams);
    }

    private void initAnimation() {
        // Show and hide pairs use mirrored start and end values; the item row bounces in and
        // anticipates out, and its hide is shorter (200 against 300).
        showLayout = AnimationUtil.getTranslateAnimation(0.0F, 0.0F, -1F, 0.0F,
                300L, new AccelerateDecelerateInterpolator());
        hideLayout = AnimationUtil.getTranslateAnimation(0.0F, 0.0F, 0.0F, -1F,
                300L, new AccelerateDecelerateInterpolator());
        showItems = AnimationUtil.getTranslateAnimation(0.0F, 0.0F, -1F, 0.0F,
                300L, new BounceInterpolator());
        hideItems = AnimationUtil.getTranslateAnimation(0.0F, 0.0F, 0.0F, -1F,
                200L, new AnticipateOvershootInterpolator());
        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Starting a show clears the hide flag, so a hide interrupted by this show does
                // not block later hides.
                isHideAnimationRunning = false;
                isShowAnimationRunning = true;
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
                isHideAnimationRunning =false;
                // Both views are zeroed at the end so they stay invisible once the slide finishes;
                // onEventRefresh reads this alpha.
                imageViewBackground.setAlpha(0.0F);
                layoutSettings.setAlpha(0.0F);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // A null old or new focus, as when focus is first gained or lost, is ignored.
        if (oldFocus == null || newFocus == null) {
            return;
        }

        if (newFocus instanceof TitleSettingsIcon) {
            if (oldFocus instanceof TitleSettingsIcon) {
                // Moving between icons keeps the row shown and does not replay the animation.
                return;
            }

            // Remembers where focus came from so a back press can return it there.
            this.oldFocus = oldFocus;
            showLayout();
        } else {
            hideLayout();
        }
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                showLayout();
                break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    hideLayout();
                    break;
                default:
                    break;
        }
        // Returning false leaves the hover event unconsumed.
        return false;
    }

    private void showLayout() {
        // Null animations mean setup has not run yet; the flag blocks a restart while a show is in
        // progress.
        if (isShowAnimationRunning || showLayout == null || showItems == null) {
            return;
        }

        layoutTip.setVisibility(View.GONE);
        // Alpha is restored before the slide starts, because a previous hide left both views at 0.
        imageViewBackground.setAlpha(BACKGROUND_ALPHA);
        layoutSettings.setAlpha(1.0F);
        imageViewBackground.startAnimation(showLayout);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning || hideLayout == null || hideItems == null) {
            return;
        }

        // The tip strip comes back at once, while the background and icons become invisible only
        // when hideItems ends.
        layoutTip.setVisibility(View.VISIBLE);
        imageViewBackground.startAnimation(hideLayout);
        layoutSettings.startAnimation(hideItems);
    }
}
