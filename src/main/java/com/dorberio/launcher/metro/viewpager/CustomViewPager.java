/*
 * Pages forward on a timer. handleFocusChanged(true) schedules the turn runnable after switchTime,
 * and each run moves to the next page, wrapping to the first, then schedules itself again.
 * handleFocusChanged(false) and detaching remove the pending run and clear turning.
 */
package com.dorberio.launcher.metro.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.mstar.supportv4.viewpager.PelrarenViewPager;

/**
 * The metro tile's picture carousel: it turns to the next picture every switch time while the
 * tile has focus, and stops when it loses it.
 */
public class CustomViewPager extends PelrarenViewPager {
    private long switchTime = 3000;
    private boolean turning;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // turning is checked again because a run may already be under way when focus is lost;
            // with fewer than two pages nothing turns and the loop ends.
            if (!turning || getAdapter() == null || getAdapter().getCount() < 2) {
                return;
            }
            // E.g. with 3 pages, page 2 goes to (2+1)%3 = 0, the first.
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            postDelayed(this, switchTime);
        }
    };

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageSwitchTime(long millis) {
        switchTime = millis;
    }

    public void handleFocusChanged(boolean hasFocus) {
        // Removing the pending run first keeps repeated focus calls from stacking several loops.
        removeCallbacks(turn);
        turning = hasFocus;
        if (hasFocus) {
            postDelayed(turn, switchTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handleFocusChanged(false);
        super.onDetachedFromWindow();
    }
}
