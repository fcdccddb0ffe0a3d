/*
 * Reads screen size and converts dip to pixels from the Context's display metrics.
 */
package com.dorberio.library.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dipToPx(Context context, int dip) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adding 0.5 rounds to nearest: 3 dip at density 1.5 is 4.5, giving 5 rather than 4.
        return (int) (dip * dm.density + 0.5f);
    }
}
