/*
 * Rotates each pager page about its outer vertical edge so pages turn like the faces of a cube,
 * and fades a page as it moves off centre.
 */
package com.dorberio.launcher.metro.viewpager;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class CubeOutTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
        if (position < -1 || position > 1) {

        } else if ((position <= 0) || position <= 1) {
            // Alpha falls linearly with distance from centre: position -0.5 gives 0.5, and
            // position 0.3 gives 0.7.
            ViewHelper.setAlpha(view, ((position <= 0) ? position + 1 : 1 - position));
        } else if (position == 0) {
            ViewHelper.setAlpha(view, 1);
        }
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
