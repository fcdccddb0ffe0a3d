/*
 * Drives the launcher's top settings bar, which has a tip row with a clock and a row of setting
 * icons that slide in over a background. onCreateView inflates and finds the views, then sends a
 * message so the tip views, icons and four translate animations are built on a later main-thread
 * pass. Until that pass runs, showLayout and hideLayout return early. Focus, hover and back-press
 * callbacks all funnel into showLayout and hideLayout, which share the running flags set by the
 * item animations. The background's alpha doubles as the shown or hidden state that the back-press
 * event reads.
 */
package com.dorberio.launcher.family;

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

import com.example.utils.AnimationUtil;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.hotel.BaseFragment;
import com.dorberio.launcher.metro.view.NetworkIcon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：顶部设置栏
 */
public class FamilyTitleFragment extends BaseFragment implements ViewTreeObserver.OnGlobalFocusChangeListener, View.OnHoverListener {

    /**
     * Identifies the single deferred-initialization message handled by the handler below.
     */
    private static final int INIT_VIEW = 0x0101;
    //显示后的背景透明度
    private static final float BACKGROUND_ALPHA = 1.0f;

    private Context mContext;
    /**
     * View that held focus just before focus entered the icon row; the back-press event gives
     * focus back to it.
     */
    private View oldFocus;//记录上次的焦点
    //背景
    private ImageView imageViewBackground;
    private ImageView imageViewHover;
    private LinearLayout layoutTip;//时间和网络
    private LinearLayout layoutSettings;
    private NetworkIcon networkIcon;
    //所有tag集合
    private List<String> settingsList = new ArrayList<>();
    //显示背景动画和设置栏动画
    private TranslateAnimation showLayout;
    private TranslateAnimation showItems;
    //隐藏背景动画和设置栏动画
    private TranslateAnimation hideLayout;
    private TranslateAnimation hideItems;

    /**
     * Set only by the item animations' listeners, and each start clears the other flag, so a hide
     * can begin while a show runs and vice versa.
     */
    private boolean isShowAnimationRunning; //显示背景动画或设置栏动画是否正在运行
    private boolean isHideAnimationRunning; //隐藏背景动画或设置栏动画是否正在运行

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Paired with unregister in onDestroy, so the three subscriber methods receive events
        // until the fragment is destroyed.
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
        ViewTreeObserver observer = layoutSettings.getViewTreeObserver();
        // The observer fetched here may have died when the view tree changed, and removing a
        // listener from a dead observer throws, so the check guards the call.
        if (observer.isAlive())
            observer.removeOnGlobalFocusChangeListener(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAppEditChange(Event.Normal normalEvent) {
        if("appeditchange".equals(normalEvent.tag)) {
            // Both branches toggle the tip layout's alpha: exactly 1.0 becomes 0.2, and any other
            // value, such as 0.2 or a value mid-animation, becomes 1.0. The icons and hover strip
            // stay hidden while the event's flag is true.
            if(normalEvent.bool) {
                imageViewHover.setVisibility(View.INVISIBLE);
                layoutSettings.setVisibility(View.INVISIBLE);
                layoutTip.animate().alpha(layoutTip.getAlpha()==BACKGROUND_ALPHA ? 0.2f:BACKGROUND_ALPHA).start();
            } else {
                imageViewHover.setVisibility(View.VISIBLE);
                layoutSettings.setVisibility(View.VISIBLE);
                layoutTip.animate().alpha(layoutTip.getAlpha()==BACKGROUND_ALPHA ? 0.2f:BACKGROUND_ALPHA).start();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(Event.Normal normalEvent) {
        if("onbackpressed".equals(normalEvent.tag)) {
            // Background alpha is 1.0 from showLayout until the item hide animation ends, so this
            // acts only while the bar is shown.
            if(imageViewBackground.getAlpha()==BACKGROUND_ALPHA) {
                hideLayout();
                if(oldFocus!=null)
                    oldFocus.requestFocus();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLauncherChange(Event.Normal normalEvent) {
        // Calling this again is harmless, because addSettingView skips a tag it already holds,
        // such as the control-app icon's tag "7".
        if("launchereditionchange".equals(normalEvent.tag))
            setControlAppShowOrHide();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.pelraren_titlesettings, container, false);
        findView(view);
        // The message is sent instead of calling the init methods directly, so they run after
        // onCreateView returns, on a later pass of the handler's looper.
        handler.sendEmptyMessage(INIT_VIEW);
        return view;
    }


    private void findView(View view) {
        layoutTip =(LinearLayout)view.findViewById(R.id.instructions_layout);
        layoutSettings =(LinearLayout)view.findViewById(R.id.title_settings_items);
        imageViewBackground =(ImageView)view.findViewById(R.id.title_settings_background);
        imageViewHover =(ImageView)view.findViewById(R.id.title_settings_hover);
        // Adds to the tree's observer, so onGlobalFocusChanged sees focus moves across the view
        // tree, not only moves inside the icon row.
        layoutSettings.getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        imageViewHover.setOnHoverListener(this);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == INIT_VIEW) {
                initTipView();
                initSettingView();
                // Animations are built last; until they exist, the null checks in showLayout and
                // hideLayout make both methods return early.
                initAnimation();
            }
        }
    };

    private void initSettingView() {
        setControlAppShowOrHide();
    }

    private void initTipView() {
        TextClock textClock = new TextClock(mContext);
        textClock.setTextSize(32f);
        textClock.setTextColor(Color.WHITE);
        // Both formats are the same, so the clock shows 24-hour time, for example 14:05, whatever
        // the system's 12/24-hour setting.
        textClock.setFormat24Hour("HH:mm");
        textClock.setFormat12Hour("HH:mm");
        addTipView(textClock);
        networkIcon = new NetworkIcon(mContext);
        networkIcon.setOnStateChangeListener(new NetworkIcon.OnStateChangeListener() {
            @Override
            public void onStateChange(int type, int state, String msg) {
                // Only the connect type posts "networkenable"; every other type and state is
                // ignored.
                if (type == NetworkIcon._NET_CONNECT) {
                    Log.d("TitleFragment", " fragment 1 send network enable event bus");
                    EventBus.getDefault().post(new Event.Normal("networkenable"));
                }
            }
        });
    }

    private void setControlAppShowOrHide() {             //要求控制的设置项
        addSettingView(new FamilyTitleSettingsIcon(mContext, FamilyTitleSettingsIcon.SETTING_CONTROLAPP));
    }

    /**
     * Linear scan by identity that returns -1 when the view is not in the row.
     */
    public int getChildIndex(View view) {
        for (int i = 0; i < layoutSettings.getChildCount(); ++i) {
            if (layoutSettings.getChildAt(i) == view) {
                return i;
            }
        }
        return -1;
    }

    private void addSettingView(FamilyTitleSettingsIcon settingsView) {
        // Dedupes by tag, so repeated calls add each setting once; the tag is recorded only after
        // the view is added.
        if (settingsList.contains(settingsView.getTag()))
            return;
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=20;
        layoutSettings.addView(settingsView,layoutParams);
        settingsList.add(settingsView.getTag());
        settingsView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // On key-down, left on the first icon and right on the last are consumed, so
                    // D-pad focus cannot leave the row sideways; with one icon, both are consumed.
                    // Every other case returns false and gets default focus handling.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && getChildIndex(v) == 0) {
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && getChildIndex(v) == layoutSettings.getChildCount() - 1) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void addTipView(View tipView) {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT ,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin=20;
        layoutParams.topMargin=12;
        // Index 0 puts each new tip ahead of the views already in the layout.
        layoutTip.addView(tipView,0 ,layoutParams);
    }

    /**
     * 初始化显示背景和设置栏的动画
     */
    private void initAnimation() {
        // The two show animations take the same arguments and differ only in interpolator; the
        // item hide uses 200 instead of 300 and an overshoot interpolator.
        showLayout = AnimationUtil.getTranslateAnimation(0, 0,
                -1, 0, 300,
                new AccelerateDecelerateInterpolator());
        hideLayout = AnimationUtil.getTranslateAnimation(0, 0,
                0, -1, 300,
                new AccelerateDecelerateInterpolator());

        showItems = AnimationUtil.getTranslateAnimation(0, 0,
                -1, 0, 300,
                new BounceInterpolator());

        hideItems = AnimationUtil.getTranslateAnimation(0, 0,
                0, -1, 200,
                new AnticipateOvershootInterpolator());

        // Only the item animations carry listeners, so the running flags follow the icon row, not
        // the background.
        showItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isHideAnimationRunning =false;
                isShowAnimationRunning =true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                isShowAnimationRunning =false;
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        hideItems.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isShowAnimationRunning =false;
                isHideAnimationRunning =true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                isHideAnimationRunning =false;
                // Zeroing alpha keeps both views invisible after the hide ends and marks the bar
                // as hidden for onEventRefresh's alpha check.
                imageViewBackground.setAlpha(0f);
                layoutSettings.setAlpha(0f);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {//隐藏和显示设置
        // Focus moves from or to nothing are ignored. Entering an icon from elsewhere saves the
        // previous view and shows the bar, moving between icons changes nothing, and any move to a
        // non-icon view hides the bar.
        if (oldFocus != null && newFocus != null) {
            if (newFocus instanceof FamilyTitleSettingsIcon) {
                if (oldFocus instanceof FamilyTitleSettingsIcon) {
                    return;
                }
                this.oldFocus = oldFocus;
                showLayout();
            } else {
                hideLayout();
            }
        }
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        int actionType = event.getAction();
        switch (actionType) {
            case MotionEvent.ACTION_HOVER_ENTER://鼠标进入
                showLayout();
                break;
            case MotionEvent.ACTION_HOVER_EXIT://鼠标离开
                hideLayout();
                break;
        }
        // Returning false leaves the hover event to the view's normal handling.
        return false;
    }

    private void showLayout() {
        // Skips while a show is running, and before the deferred init has built the animations.
        if (isShowAnimationRunning || showLayout == null || showItems == null)// 控制显示重复
            return;
        // The tip row leaves the layout while the bar is shown. Alphas are reset to full because
        // the previous hide left them at 0.
        layoutTip.setVisibility(View.GONE);
        imageViewBackground.setAlpha(BACKGROUND_ALPHA);
        layoutSettings.setAlpha(BACKGROUND_ALPHA);
        imageViewBackground.startAnimation(showLayout);
        layoutSettings.startAnimation(showItems);
    }

    private void hideLayout() {
        if (isHideAnimationRunning || hideLayout == null || hideItems == null)
            return;
        // The tip returns at the start of the hide, not after the animation.
        layoutTip.setVisibility(View.VISIBLE);
        imageViewBackground.startAnimation(hideLayout);
        layoutSettings.startAnimation(hideItems);
    }
}
