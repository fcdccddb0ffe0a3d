/*
 * Applies a colour tint to a drawable through DrawableCompat, then either sets the tinted result
 * on an ImageView or returns it. A string colour goes through Color.parseColor, which throws
 * IllegalArgumentException for a format it can't parse.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public class TinterUtil {
    public static void tint(ImageView imageView, Drawable drawable, String color) {
        // The wrapped drawable carries the tint, so the ImageView gets it instead of the input
        // drawable.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, Color.parseColor(color));
        imageView.setImageDrawable(wrapped);
    }

    public static void tint(ImageView imageView, Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        imageView.setImageDrawable(wrapped);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
