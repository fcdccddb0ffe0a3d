package com.dorberio.library.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line marquee: once started, its text moves right to left by the scroll speed (pixels a
 * frame) and comes in again from the right after it has left.
 */
public class AutoScrollTextView extends AppCompatTextView {
    private float speed = 1f;
    private float offset;
    private boolean scrolling;

    public AutoScrollTextView(Context context) {
        super(context);
        setSingleLine(true);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    public void setScrollSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isScrolling() {
        return scrolling;
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            offset = getWidth();
            invalidate();
        }
    }

    public void stopScroll() {
        scrolling = false;
        invalidate();
    }

    /** Stops and puts the text back at its start. */
    public void clearScroll() {
        scrolling = false;
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling && offset == 0) {
            super.onDraw(canvas);
            return;
        }
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        String text = getText().toString();
        float textWidth = paint.measureText(text);
        float y = (getHeight() - paint.descent() - paint.ascent()) / 2f;
        canvas.drawText(text, getPaddingLeft() + offset, y, paint);
        if (scrolling) {
            offset -= speed;
            if (offset < -textWidth) {
                offset = getWidth();
            }
            postInvalidateOnAnimation();
        }
    }
}
