/*
 * Draws an image inside text so that the image's centre sits on the middle of the font's
 * ascent-to-descent band. getSize widens the line's font metrics to fit the image, and draw shifts
 * the canvas to the same centre.
 */
package com.dorberio.launcher.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * A picture in a line of text, centred on the text's height.
 */
public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int textCenter = (pfm.descent + pfm.ascent) / 2;
            int half = d.getBounds().height() / 2;
            // Example: ascent -20 and descent 6 give a centre of -7. A 40-pixel image (half 20)
            // then sets ascent to min(-20, -27) = -27 and descent to max(6, 13) = 13, so the line
            // grows to hold it.
            fm.ascent = fm.top = Math.min(pfm.ascent, textCenter - half);
            fm.descent = fm.bottom = Math.max(pfm.descent, textCenter + half);
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With baseline y = 100 and the metrics above, the image top goes to 100 - 7 - 20 = 73.
        int transY = y + (fm.descent + fm.ascent) / 2 - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
