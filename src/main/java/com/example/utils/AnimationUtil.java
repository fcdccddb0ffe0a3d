/*
 * Builds slide and fade animations with a given duration and an optional interpolator. Passing
 * null keeps the animation's default interpolator.
 */
package com.example.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    public static TranslateAnimation getTranslateAnimation(float fromX, float toX, float fromY, float toY, long duration, Interpolator interpolator) {
        // All four values are fractions of the view's own size, so fromX 0 and toX 1 slide it
        // right by one full width.
        TranslateAnimation translateAnimation=new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        translateAnimation.setDuration(duration);
        if(interpolator!=null){
            translateAnimation.setInterpolator(interpolator);
        }
        return translateAnimation;
    }

    public static AlphaAnimation getAlphaAnimation(float fromAlpha, float toAlpha, long duration, Interpolator interpolator) {
        // Alpha 0 is fully transparent and 1 is fully opaque.
        AlphaAnimation alphaAnimation=new AlphaAnimation(fromAlpha,toAlpha);
        alphaAnimation.setDuration(duration);
        if(interpolator!=null){
            alphaAnimation.setInterpolator(interpolator);
        }
        return alphaAnimation;
    }
}
