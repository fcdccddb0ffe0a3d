/*
 * Builds a two-color GradientDrawable that runs top to bottom, from startColor to endColor.
 */
package com.dorberio.launcher.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableUtil {

    public static GradientDrawable getGradientDrawable(int startColor,int endColor){
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{startColor,endColor});
    }
}
