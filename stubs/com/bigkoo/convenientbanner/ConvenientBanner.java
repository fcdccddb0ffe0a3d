/*
 * Stand-in for the ConvenientBanner library (not served by any registry here): shows one page of
 * its data at a time and turns to the next every interval, back to the first after the last while
 * it loops.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {
    private final List<View> pages = new ArrayList<>();
    private boolean canLoop = true;
    private boolean turning;
    private long interval;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!turning || pages.size() < 2) {
                return;
            }
            if (current + 1 < pages.size()) {
                show(current + 1);
            } else if (canLoop) {
                show(0);
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> data) {
        stopTurning();
        removeAllViews();
        pages.clear();
        if (data != null) {
            for (T item : data) {
                View view = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), this, false);
                Holder<T> holder = creator.createHolder(view);
                holder.updateUI(item);
                pages.add(view);
            }
        }
        if (!pages.isEmpty()) {
            show(0);
        }
        return this;
    }

    /**
     * The library's banner lets the user swipe between pages; this stub only swaps its single
     * child view, so pages change only through setPages and the timer.
     */
    private void show(int index) {
        removeAllViews();
        current = index;
        addView(pages.get(index));
    }

    public int getCurrentItem() {
        return current;
    }

    public ConvenientBanner<T> startTurning(long intervalMillis) {
        stopTurning();
        interval = intervalMillis;
        turning = true;
        postDelayed(turn, interval);
        return this;
    }

    /** Turns again at the last interval set. */
    public ConvenientBanner<T> startTurning() {
        return startTurning(interval > 0 ? interval : 3000);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, interval);
        }
    }
}
