/*
 * Keeps a progress value clamped to 0–100 and redraws on each change: a faint full ring, a white
 * arc for the progress, and the percentage centred inside.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (0 to 100), the percentage in its
 * middle.
 */
public class CircleProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        // Stroke and text sizes are in dp, scaled by the screen density.
        ring.setStrokeWidth(4 * density);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    public void setProgress(int progress) {
        // Clamps the value, so 150 becomes 100 and −5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        // Insetting by the full stroke width keeps the stroke, which straddles the oval's edge,
        // inside the view.
        RectF r = new RectF(inset, inset, getWidth() - inset, getHeight() - inset);
        ring.setColor(0x55FFFFFF);
        canvas.drawArc(r, 0, 360, false, ring);
        ring.setColor(Color.WHITE);
        // Starts at −90°, the top. Progress 25 sweeps 90°, a quarter ring.
        canvas.drawArc(r, -90, 360f * progress / 100, false, ring);
        // The ascent is negative, so subtracting it and the descent and then halving puts the
        // text's vertical middle at the view's centre.
        canvas.drawText(progress + "%", getWidth() / 2f, (getHeight() - text.ascent() - text.descent()) / 2f, text);
    }
}
