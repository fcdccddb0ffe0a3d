/*
 * Scales a view up when it gains focus and back to normal size when it loses focus, using the same
 * 100 ms accelerating animation.
 */
package com.dorberio.launcher.utils;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class ScaleAnimationUtil {
    public void showOnFocusAnimation(View view, float scale) {
        // Grows from 1.0 to scale on both axes; with scale 1.1 the view ends 10% larger.
        Animation animation = createAnimation(1.0F, scale, 1F, scale, 100);
        view.startAnimation(animation);
    }

    public void showLoseFocusAnimation(View view, float scale) {
        // Reverses showOnFocusAnimation, going from scale back to 1.0, so the same scale value
        // should be passed to both.
        Animation animation = createAnimation(scale, 1.0F, scale, 1F, 100);
        view.startAnimation(animation);
    }

    public Animation createAnimation(float sx, float tx, float sy, float ty, long duration) {
        // Pivots at half width and half height of the view itself, so it scales around its centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(sx, tx, sy, ty, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the final scale after the animation ends; without it the view would jump back to
        // its original size.
        scaleAnimation.setFillAfter(true);
        AccelerateInterpolator lin = new AccelerateInterpolator();
        scaleAnimation.setInterpolator(lin);
        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }
}
