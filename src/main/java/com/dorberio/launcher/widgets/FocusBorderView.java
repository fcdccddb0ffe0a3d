/*
 * Draws a focus border as a non-focusable Button that is animated over whichever view gets focus.
 * runTranslateAnimation resolves the target (often swapping in its focus background and adjusting
 * scale factors), measures its offset from the border in parent coordinates and hands a size and
 * position to flyWhiteBorder, which animates x, y, width and height together. When an animation
 * ends, a calibration runnable is posted 100 ms later that re-runs the move with the stored target
 * and scale, so the border keeps re-aligning while visible. The shared fields nextView, delayed_X
 * and delayed_Y feed that runnable and the delayed move. stopMovie and delayedMovie each affect
 * only the next runTranslateAnimation call.
 */
package com.dorberio.launcher.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;

import com.dorberio.launcher.R;
import com.dorberio.launcher.apps.AppDeviceItem;
import com.dorberio.launcher.apps.AppFolderItem;
import com.dorberio.launcher.family.FamilyTitleSettingsIcon;
import com.dorberio.launcher.general.widgets.MyButton;
import com.dorberio.launcher.metro.view.LauncherMetro;
import com.dorberio.launcher.metro.view.LauncherMetroNew;
import com.dorberio.launcher.metro.view.TitleSettingsIcon;
import com.dorberio.library.widgets.LauncherItem;

/**
 * 功能：边框div
 *
 */
public class FocusBorderView extends Button {

    /**
     * Scale factors of the last target, reused by the delayed and calibration runnables.
     */
    private float delayed_X = 1; // 延时放大指定宽度 X
    private float delayed_Y = 1; // 延时放大指定高度 Y
    /**
     * One-shot flag: the next move is stored and posted after delayed_TIME milliseconds instead of
     * running now.
     */
    private boolean delayedMovie;
    private long delayed_TIME = 700;

    /**
     * One-shot flag: the next runTranslateAnimation call clears it and does nothing else.
     */
    private boolean stopMovie; // 移动的过程中停止动画显示
    /**
     * While true, the end of a move neither reshows the border nor schedules calibration.
     */
    private boolean handvisibility; // 手动设置无焦点图片不显示
    /**
     * Set by removCalibration and cleared by each move, it blocks reshowing and calibration at
     * animation end.
     */
    private boolean calibrationHold; // 动画执行中校对边框
    // 动画时长
    private static final int TRAN_DUR_ANIM = 160;
    /**
     * Extra horizontal pixels subtracted from the next move only, then reset to 0.
     */
    private int deviationX = 0;


    public FocusBorderView(Context context) {
        super(context);
        initData();
    }

    public FocusBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public FocusBorderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    private void initData() {
        setFocusable(false);
        setClickable(false);
        setFocusableInTouchMode(false);
    }

    // 立即控制边框显示隐藏状态
    public void changeVisibility(boolean show, boolean _handvisibility) {
        // The border is kept GONE while a ListView is the target, so visibility requests are
        // ignored then.
        if (nextView instanceof ListView) {
            return;
        }
        // 手动控制无焦点图片不显示
        if (_handvisibility) {
            handvisibility = show;
        }
        // A true show value sets GONE and false sets VISIBLE; the overridden setVisibility then
        // cancels or starts calibration.
        setVisibility(show ? GONE : VISIBLE);
    }

    public void changeVisibilityDelay(boolean show) {
        if (nextView instanceof ListView) {
            return;
        }
        handvisibility = show;
        if (show) {
            setVisibility(View.GONE);
        } else {
            runTranslateAnimation(nextView, delayed_X, delayed_Y);
        }
    }


    // 下个界面时停顿边框动画
    public void stopMovie() {
        stopMovie = true;
        removCalibration();
    }

    // +X 偏差横向像素
    public void setDeviationX(int deviationXX) {
        deviationX = deviationXX;
    }

    // 界面切换时停顿边框动画,TIME 是停顿时长
    public void delayedMovie(long TIME) {
        delayedMovie = true;
        delayed_TIME = TIME;
        removCalibration();
    }

    // 边框移动动画Run
    private Runnable run_delayedMovie = new Runnable() {
        public void run() {
            runTranslateAnimation(nextView, delayed_X, delayed_Y);
        }
    };
    // 边框静止恢复
    private Runnable run_calibration = new Runnable() {
        public void run() {
            if (getVisibility() == View.VISIBLE) {
                runTranslateAnimation(nextView, delayed_X, delayed_Y);
            }
        }
    };

    private View nextView;


    // 边框移动动画路由
    public void runTranslateAnimation(View view) {
        runTranslateAnimation(view, 1, 1);
    }

    // 边框移动路由
    public void runTranslateAnimation(View nextView, float pct_X, float pct_Y) {
        // The stop check comes first, so a pending stop consumes the call and any delay flag stays
        // set for a later call.
        if (stopMovie) { // 移动中停顿
            stopMovie = false;
            return;
        }
        if (delayedMovie) { // 界面切换延时
            delayedMovie = false;
            this.nextView = nextView;
            this.delayed_X = pct_X;
            this.delayed_Y = pct_Y;
            postDelayed(run_delayedMovie, delayed_TIME);
            return;
        }
        removeCallbacks(run_delayedMovie); // 清除移动延时
        removeCallbacks(run_calibration); // 清除静止校对延时
        // With no visible target the move is retried through calibration in 100 ms, repeating
        // while the border is visible.
        if (nextView == null || nextView.getVisibility() != View.VISIBLE) {
            readyCalibration();
            return;
        }
        // These targets are replaced by their focus background view and given scale adjustments;
        // for example AppFolderItem turns 1 × 1 into 1.3 × 1.5.
        if (nextView instanceof LauncherMetro) { // 默认view
            nextView = ((LauncherMetro) nextView).getFocusBackground();
        } else if (nextView instanceof LauncherMetroNew) {
            nextView = ((LauncherMetroNew) nextView).getFocusBackground();
            pct_Y -= 0.025f;
        } else if (nextView instanceof AppDeviceItem) {
            nextView = ((AppDeviceItem) nextView).getFocusBackground();
            pct_Y += 0.4f;
        } else if (nextView instanceof AppFolderItem) {
            nextView = ((AppFolderItem) nextView).getFocusBackground();
            pct_X += 0.3f;
            pct_Y += 0.5f;
        } else if (nextView instanceof PelrarenButton) {
            pct_X += 0.6f;
            pct_Y += 0.6f;
        } else if (nextView instanceof ListView) { // ListView
            this.nextView = nextView;
            setVisibility(View.GONE);
            return;
        } else if (nextView instanceof LauncherItem) {
            return;
        } else if (nextView instanceof MyButton) {
            return;
        } else if (nextView instanceof HorizontalScrollView) {
            return;
        } else if (nextView instanceof MetroViewScroll) {
            return;
        }
        this.nextView = nextView;
        // The stored scale drops the PelrarenButton 0.6 so a calibration re-run adds it once
        // rather than twice.
        this.delayed_X = nextView instanceof PelrarenButton ? pct_X - 0.6f : pct_X;
        this.delayed_Y = nextView instanceof PelrarenButton ? pct_Y - 0.6f : pct_Y;

        Rect r1 = findLocationWithView(this);
        Rect r2 = findLocationWithView(nextView);
        if (r1 == null || r2 == null) {
            readyCalibration();
            return;
        }
        // Offset of the target's top-left corner from the border's, both in the parent's
        // coordinates.
        int xx2 = r2.left - r1.left;
        int yy2 = r2.top - r1.top;

        // 每次消耗横向偏移量
        if (deviationX != 0) {
            xx2 -= deviationX;
            deviationX = 0;
        }

        // 白色边框隐藏
        if (nextView.findViewById(R.id.item_hub_icon) != null
                || nextView instanceof TitleSettingsIcon
                || nextView instanceof FamilyTitleSettingsIcon
                || nextView instanceof EditText
                || nextView instanceof CoverFlowView) {
            setBackgroundColor(Color.TRANSPARENT);
            TransparentState = true;
        } else {
            setBackgroundResource(R.drawable.focus_bound);
            TransparentState = false;
        }
        // Centers the scaled border: a 200 px wide target with pct_X 1.1 gives xx3 = 10 and us_W =
        // 220, so the border starts 10 px further left and overhangs 10 px on each side.
        int xx3 = (int) ((nextView.getWidth() * (pct_X - 1)) / 2);
        int yy3 = (int) ((nextView.getHeight() * (pct_Y - 1)) / 2);
        int us_W = (int) (nextView.getWidth() * pct_X);
        int us_H = (int) (nextView.getHeight() * pct_Y);

        if (nextView instanceof BathItem) { // Special
            xx3 += 18;
            yy3 += 30;
            us_W += 36;
            us_H += 56;
        }

        // A target not yet laid out reports width 0, so it is measured unconstrained and its
        // measured size is used.
        if (us_W == 0) {
            nextView.measure(0, 0);
            us_W = nextView.getMeasuredWidth();
            us_H = nextView.getMeasuredHeight();
        }

        calibrationHold = false;
        flyWhiteBorder(us_W, us_H, xx2 - xx3, yy2 - yy3);
    }

    boolean show = true;


    public void setShow(boolean show) {
        this.show = show;
    }
    private boolean TransparentState;


    // 动画移至指定焦点坐标
    public void flyWhiteBorder(int width, int height, float x, float y) {
        // Nothing is animated when the border already has this size and position.
        if (getWidth() == width
                && getHeight() == height
                && getX() == x
                && getY() == y) {
            return;
        }

        AnimatorSet llset = new AnimatorSet();
        // x and y go through the View setters; width and height are animated through TextView's
        // setWidth and setHeight.
        llset.play(ObjectAnimator.ofFloat(this, "x", x))
                .with(ObjectAnimator.ofFloat(this, "y", y))
                .with(ObjectAnimator.ofInt(this, "width", getWidth(), width))
                .with(ObjectAnimator.ofInt(this, "height", getHeight(), height));
        llset.addListener(flyListener);
        llset.setInterpolator(new DecelerateInterpolator());
        llset.setDuration(TRAN_DUR_ANIM);

        // After setShow(false) one move jumps instantly with zero duration, then normal timing
        // resumes.
        if (!show) {
            llset.setDuration(0);
            show = true;
        }
        llset.start();
    }

    // 移动监听器
    private Animator.AnimatorListener flyListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator arg0) {
        }

        public void onAnimationRepeat(Animator arg0) {
        }

        public void onAnimationEnd(Animator arg0) {
            // The border is shown and calibration scheduled only when it isn't hand-hidden, held,
            // or transparent for the current target.
            if (!handvisibility
                    && !calibrationHold && !TransparentState) {
                postDelayed(run_calibration, 100);
                setVisibility(View.VISIBLE);
            }
        }

        public void onAnimationCancel(Animator arg0) {
        }
    };

    // 控件位置
    public Rect findLocationWithView(View view) {
        Rect rect = null;
        try {
            // Offsetting an empty rect gives the view's top-left in the parent's coordinates; any
            // exception, such as a parent that is not a ViewGroup or a view outside it, yields
            // null and callers then retry through calibration.
            ViewGroup root = (ViewGroup) getParent();
            rect = new Rect();
            root.offsetDescendantRectToMyCoords(view, rect);
        } catch (Exception e) {
            rect = null;
        }
        return rect;
    }

    // 显示状态控制
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding cancels calibration and holds it; showing restarts it after 100 ms.
        if (visibility != View.VISIBLE) {
            removCalibration();
        } else {
            readyCalibration();
        }
    }

    // 移除校准
    private void removCalibration() {
        // The hold stays until readyCalibration or the next move clears it.
        calibrationHold = true;
        removeCallbacks(run_calibration);
    }

    // 开始校准
    private void readyCalibration() {
        calibrationHold = false;
        removeCallbacks(run_calibration);
        postDelayed(run_calibration, 100);
    }
}
