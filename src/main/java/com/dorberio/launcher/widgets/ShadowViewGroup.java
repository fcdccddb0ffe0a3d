/*
 * Fills the content area inside the padding with a blurred rectangle, drawn before the frame's own
 * content, whenever drawShadow is set. The blur spreads into the padding, so the padding sets how
 * wide the visible shadow can be.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a soft shadow in its padding around its content while asked to.
 */
public class ShadowViewGroup extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawShadow;

    public ShadowViewGroup(Context context) {
        this(context, null);
    }

    public ShadowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this the shadow is never drawn.
        setWillNotDraw(false);
        // BlurMaskFilter is not applied under hardware acceleration, so this view renders in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setShadowColor(Color.GRAY);
    }

    public void setShadowColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawShadow) {
            // Blur radius is the smaller of the left and top padding, at least 1. For example,
            // padding 12 and 8 gives 8.
            float blur = Math.max(1, Math.min(getPaddingLeft(), getPaddingTop()));
            paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            canvas.drawRect(new RectF(getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom()), paint);
        }
        // Drawn after the shadow so the frame's own drawing sits on top of it.
        super.onDraw(canvas);
    }
}
