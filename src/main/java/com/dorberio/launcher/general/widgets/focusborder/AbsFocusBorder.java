/*
 * Draws a rounded frame, with an optional blurred shadow, over the activity's content and animates
 * it to whichever view onFocus is given, while scaling that view by the options' factors. attachTo
 * adds the frame to android.R.id.content as a zero-sized child. It is then sized through its
 * layout params and placed through its translation, not its layout position. onFocus must come
 * after attachTo, since it returns early when the frame has no parent. Each focus change cancels
 * the running animation and animates the previous view back to scale 1.
 */
package com.dorberio.launcher.general.widgets.focusborder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame view: it sits over the activity's content, moves and resizes to the focused view,
 * and scales that view up, both at once or one after the other (Mode).
 */
public class AbsFocusBorder extends View implements FocusBorder {

    public enum Mode {
        TOGETHER, SEQUENTIALLY, NOLL
    }

    private final FocusBorder.ColorBuilder settings;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;
    private final float shadowWidth;
    private final float padding;
    private float roundRadius;
    private View focused;
    private AnimatorSet animator;

    AbsFocusBorder(Context context, FocusBorder.ColorBuilder settings) {
        super(context);
        this.settings = settings;
        // Widths become pixels once, in the units the ColorBuilder holds; padding is always taken
        // as dp.
        borderWidth = TypedValue.applyDimension(settings.borderWidthUnit, settings.borderWidth,
                getResources().getDisplayMetrics());
        shadowWidth = TypedValue.applyDimension(settings.shadowWidthUnit, settings.shadowWidth,
                getResources().getDisplayMetrics());
        padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, settings.padding,
                getResources().getDisplayMetrics());
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(settings.borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(settings.shadowColor);
        shadowPaint.setStrokeWidth(shadowWidth);
        if (shadowWidth > 0) {
            // OUTER blur draws only outside the stroke, so the shadow spreads up to shadowWidth
            // beyond the frame.
            shadowPaint.setMaskFilter(new BlurMaskFilter(shadowWidth, BlurMaskFilter.Blur.OUTER));
        }
        // Hidden until the first onFocus, and not focusable so focus search skips the frame
        // itself.
        setVisibility(INVISIBLE);
        setFocusable(false);
    }

    void attachTo(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(this, new FrameLayout.LayoutParams(0, 0));
        }
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : INVISIBLE);
        // Hiding puts the focused view back to full size at once, without animating.
        if (!visible && focused != null) {
            focused.setScaleX(1f);
            focused.setScaleY(1f);
        }
    }

    @Override
    public void onFocus(View focusView, FocusBorder.Options options) {
        if (focusView == null || getParent() == null) {
            return;
        }
        // The view losing focus shrinks on its own view animator, separate from animator, so
        // cancelling animator below does not stop it.
        if (focused != null && focused != focusView) {
            focused.animate().scaleX(1f).scaleY(1f).setDuration(settings.animDuration).start();
        }
        focused = focusView;
        roundRadius = options.roundRadius;
        Rect target = new Rect();
        focusView.getDrawingRect(target);
        ((ViewGroup) getParent()).offsetDescendantRectToMyCoords(focusView, target);
        // Each side grows by half the scaled-up size plus padding, border and shadow. E.g. a 200px
        // wide view at scaleX 1.1 with 4px padding, 3px border and 0 shadow gives extraW
        // 10+4+3=17, so the frame is 234px wide at translationX left-17.
        float extraW = target.width() * (options.scaleX - 1) / 2 + padding + borderWidth + shadowWidth;
        float extraH = target.height() * (options.scaleY - 1) / 2 + padding + borderWidth + shadowWidth;
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = Math.round(target.width() + 2 * extraW);
        lp.height = Math.round(target.height() + 2 * extraH);
        setLayoutParams(lp);
        setVisibility(VISIBLE);

        if (animator != null) {
            animator.cancel();
        }
        AnimatorSet move = new AnimatorSet();
        move.playTogether(ObjectAnimator.ofFloat(this, "translationX", target.left - extraW),
                ObjectAnimator.ofFloat(this, "translationY", target.top - extraH));
        AnimatorSet scale = new AnimatorSet();
        scale.playTogether(ObjectAnimator.ofFloat(focusView, "scaleX", options.scaleX),
                ObjectAnimator.ofFloat(focusView, "scaleY", options.scaleY));
        animator = new AnimatorSet();
        // SEQUENTIALLY moves the frame and then scales the view, each part taking animDuration.
        // TOGETHER and NOLL run both at once, NOLL with duration 0 so they jump.
        if (settings.animMode == Mode.SEQUENTIALLY) {
            animator.playSequentially(move, scale);
        } else {
            animator.playTogether(move, scale);
        }
        animator.setDuration(settings.animMode == Mode.NOLL ? 0 : settings.animDuration);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is inset by the shadow plus half the stroke, since a stroke is centred on
        // its path. Padding is added to the corner radius so the frame's curve stays at the
        // padding's distance from the view's own corners.
        float inset = shadowWidth + borderWidth / 2;
        RectF r = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        if (shadowWidth > 0) {
            canvas.drawRoundRect(r, roundRadius + padding, roundRadius + padding, shadowPaint);
        }
        canvas.drawRoundRect(r, roundRadius + padding, roundRadius + padding, borderPaint);
    }
}
