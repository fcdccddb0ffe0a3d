package com.dorberio.launcher.commonhelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.View;

/**
 * Pictures of views and their mirror images for the tiles' reflections.
 */
public final class ImageReflect {
    private ImageReflect() {
    }

    /** What the view shows, drawn into a bitmap; null when it has no size. */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The bottom part of the picture, upside down and fading out, at most height pixels tall. */
    public static Bitmap createCutReflectedImage(Bitmap source, int height) {
        if (source == null) {
            return null;
        }
        int h = Math.min(height, source.getHeight());
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        Bitmap reflection = Bitmap.createBitmap(source, 0, source.getHeight() - h, source.getWidth(), h, flip, false);
        Bitmap result = Bitmap.createBitmap(source.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(reflection, 0, 0, null);
        Paint paint = new Paint();
        paint.setShader(new LinearGradient(0, 0, 0, h, 0x70ffffff, 0x00ffffff, Shader.TileMode.CLAMP));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawRect(0, 0, source.getWidth(), h, paint);
        return result;
    }
}
