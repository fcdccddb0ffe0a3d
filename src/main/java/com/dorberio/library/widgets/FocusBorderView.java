/*
 * Draws a non-focusable button with a border drawable and animates its position and size onto a
 * target view, optionally enlarged by X and Y scale factors. runTranslateAnimation finds the
 * target's offset in this view's parent, adjusts for the scale, and passes the result to
 * flyWhiteBorder, which animates x, y, width and height together. The target and scale factors are
 * kept in fields so that the delayed and calibration runnables can repeat the last flight. After
 * each flight and on each switch to visible, a calibration run 100 ms later flies again, so the
 * border settles on a target that has moved. stopMovie and delayedMovie are one-shot flags that
 * take effect on the next runTranslateAnimation call.
 */
package com.dorberio.library.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ListView;

import com.dorberio.library.R;

/**
 * 焦点变化无网边框
 */
public class FocusBorderView extends Button {

    /**
     * Flight duration in milliseconds.
     */
    private final static int TRAN_DUR_ANIM = 160;

    /**
     * Last scale factors used; the delayed and calibration runnables reuse them together with
     * nextView.
     */
    private float delayed_X = 1;
    private float delayed_Y = 1;
    private long delayed_TIME = 700;
    /**
     * One-shot horizontal offset subtracted from the next flight's target x, then reset to 0.
     */
    private int deviationX = 0;

    /** 边框隐藏 **/
    private boolean handvisibility;
    private boolean TransparentState;
    /** 延迟飞行 **/
    private boolean delayedMovie;
    /**
     * When set, the next runTranslateAnimation call does nothing except clear it.
     */
    private boolean stopMovie;

    /**
     * While true, the flight end handler neither shows the border nor schedules calibration;
     * removCalibration sets it, and each flight or readyCalibration clears it.
     */
    private boolean calibrationHold;
    private View nextView;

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
        setBackgroundResource(R.drawable.focus_bound_item);
        setFocusable(false);
        setClickable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Does nothing while the remembered target is a ListView; with setState, hidden is recorded so
     * that a later flight end does not show the border again.
     */
    public void changeVisibility(boolean hidden, boolean setState) {
        if (nextView instanceof ListView) return;
        if (setState) handvisibility = hidden;
        this.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Showing flies back to the stored target with the stored scale instead of only turning
     * visible.
     */
    public void changeVisibilityDelay(boolean hidden) {
        if (nextView instanceof ListView) return;
        handvisibility = hidden;
        if (hidden) this.setVisibility(View.GONE);
        else runTranslateAnimation(nextView, delayed_X, delayed_Y);
    }

    public void stopMovie() {
        this.stopMovie = true;
        removCalibration();
    }

    public void setDeviationX(int deviationX) {
        this.deviationX = deviationX;
    }

    /**
     * Arms a one-shot delay: the next runTranslateAnimation call stores its arguments and starts
     * the flight after time ms.
     */
    public void delayedMovie(long time) {
        this.delayedMovie = true;
        this.delayed_TIME = time;
        removCalibration();
    }

    private Runnable run_delayedMovie = new Runnable() {
        @Override
        public void run() {
            runTranslateAnimation(nextView, delayed_X, delayed_Y);
        }
    };

    public void runTranslateAnimation(View nextView) {
        runTranslateAnimation(nextView, 1, 1);
    }

    /**
     * 边框飞行
     *
     * @param delayed_X 被聚焦的View缩放X
     * @param delayed_Y 被聚焦的View缩放Y
     */
    public void runTranslateAnimation(View nextView, float delayed_X, float delayed_Y) {

        // Checked before the delay flag, so when both are set the stop uses up the call and the
        // delay stays armed for the next one.
        if (stopMovie) {
            stopMovie = false;
            return;
        }

        if (delayedMovie) {
            delayedMovie = false;
            this.nextView = nextView;
            this.delayed_X = delayed_X;
            this.delayed_Y = delayed_Y;
            postDelayed(run_delayedMovie, delayed_TIME);
            return;
        }

        // Drops pending delayed and calibration runs so that only this flight proceeds.
        removeCallbacks(run_delayedMovie);
        removeCallbacks(run_calibration);

        // The stored nextView is not replaced here, so the retry 100 ms later aims at the previous
        // target.
        if (nextView == null || nextView.getVisibility() != View.VISIBLE) {
            readyCalibration();
            return;
        }

        this.nextView = nextView;

        this.delayed_X = delayed_X;
        this.delayed_Y = delayed_Y;

        Rect mRect = findLocationWithView(this);
        Rect tRect = findLocationWithView(nextView);

        if (mRect == null || tRect == null) {
            readyCalibration();
            return;
        }

        // Both rects are offsets in the parent, so their difference added to this view's left
        // gives the target's left in this view's layout coordinates, e.g. tRect.left 300,
        // mRect.left 50, getLeft 50 gives 300.
        int dstX = (int) (tRect.left - mRect.left + getLeft());
        int dstY = (int) (tRect.top - mRect.top + getTop());

        if (deviationX != 0) {
            dstX = dstX - deviationX;
            deviationX = 0;
        }

        // Half of the growth from scaling keeps the border centred on the target; width 200 at
        // scale 1.1 gives dW2 10, NPW 220 and an x shifted 10 to the left.
        int dW2 = (int) ((Math.abs(delayed_X - 1) * nextView.getWidth()) / 2f);
        int dH2 = (int) ((Math.abs(delayed_Y - 1) * nextView.getHeight()) / 2f);

        int NPW = (int) (nextView.getWidth() * delayed_X);
        int NPH = (int) (nextView.getHeight() * delayed_Y);

        // Zero width means the target is not laid out yet; measure(0, 0) uses UNSPECIFIED specs,
        // and the measured size is used without scaling.
        if (NPW == 0) {
            nextView.measure(0, 0);
            NPW = nextView.getMeasuredWidth();
            NPH = nextView.getMeasuredHeight();
        }

        calibrationHold = false;

        flyWhiteBorder(NPW, NPH, dstX - dW2, dstY - dH2);

    }

    /**
     * 边框飞行动画
     */
    public void flyWhiteBorder(int NPW, int NPH, float positionX, float positionY) {
        // An unchanged target starts no animation, so the end handler does not post another
        // calibration and the repeat loop stops.
        if (getWidth() == NPW &&
                getHeight() == NPH &&
                getX() == positionX &&
                getY() == positionY) return;
        AnimatorSet animSet = new AnimatorSet();
        // width and height are animated through TextView's setWidth and setHeight, starting from
        // the current size.
        animSet.play(ObjectAnimator.ofFloat(this, "x", positionX)).
                with(ObjectAnimator.ofFloat(this, "y", positionY)).
                with(ObjectAnimator.ofInt(this, "width", this.getWidth(), NPW)).
                with(ObjectAnimator.ofInt(this, "height", this.getHeight(), NPH));
        animSet.addListener(flyListener);
        animSet.setInterpolator(new DecelerateInterpolator());
        animSet.setDuration(TRAN_DUR_ANIM).start();
    }

    /**
     * Returns an empty rect whose left and top give the view's offset in this view's parent;
     * returns null if the parent is not a ViewGroup or the view is not its descendant, since
     * offsetDescendantRectToMyCoords then throws.
     */
    public Rect findLocationWithView(View view) {
        Rect tRect = null;

        ViewGroup tRootGroup = null;
        try {
            tRootGroup = (ViewGroup) getParent();
            tRect = new Rect();
            tRootGroup.offsetDescendantRectToMyCoords(view, tRect);

        } catch (Exception e) {
            return null;
        }
        return tRect;
    }

    private Animator.AnimatorListener flyListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (!handvisibility && !calibrationHold) {
                if (TransparentState) return;
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Unless the border was hidden by hand or calibration is held, the border is shown and
            // the flight is checked again 100 ms later.
            if (!handvisibility && !calibrationHold) {
                if (TransparentState) return;
                postDelayed(run_calibration, 100);
                FocusBorderView.this.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Each visibility change also cancels calibration (not visible) or schedules it (visible).
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            removCalibration();
        } else {
            readyCalibration();
        }
    }

    /**
     * Repeats the last flight only while visible; the flight itself cancels this runnable before
     * recomputing.
     */
    private Runnable run_calibration = new Runnable() {
        @Override
        public void run() {
            if (FocusBorderView.this.getVisibility() == View.VISIBLE) {
                runTranslateAnimation(nextView, delayed_X, delayed_Y);
            }
        }
    };

    private void removCalibration() {
        calibrationHold = true;
        removeCallbacks(run_calibration);
    }

    private void readyCalibration() {
        calibrationHold = false;
        removeCallbacks(run_calibration);
        postDelayed(run_calibration, 100);
    }

}
