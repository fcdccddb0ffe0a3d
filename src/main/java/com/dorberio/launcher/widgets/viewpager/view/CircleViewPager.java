/*
 * Wraps a ViewPager and a row of dots in one frame. When looping (canLoop and two or more items),
 * the adapter reports size × 1000 pages and setPages starts at the middle one, so each pager
 * position maps to an item by modulo. With 3 items there are 3000 pages, the start is page 1500,
 * and 1500 % 3 = 0. One page listener recolours the dots and reports the real item to the
 * callback. Auto play posts a Runnable on this view that turns one page and posts itself again.
 */
package com.dorberio.launcher.widgets.viewpager.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorberio.launcher.widgets.viewpager.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture pager that loops (the page after the last is the first) and turns by itself every
 * interval while auto play is on, with a row of dots for the current page.
 */
public class CircleViewPager<T> extends FrameLayout {
    /** Pages a looping pager offers on each side, so that it can be turned for a long time. */
    private static final int LOOP_ROUNDS = 500;

    public interface HolderCreator<VH extends ViewHolder> {
        VH createViewHolder();
    }

    public interface CurrentPositionCallBack<T> {
        void onResult(T result, int currentPosition);
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<T> items = new ArrayList<>();
    private HolderCreator<? extends ViewHolder> creator;
    private CurrentPositionCallBack<T> callBack;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private boolean showIndicator = true;
    private int interval = 3000;
    /**
     * Set while auto play runs; the turn checks it before acting, and attaching to a window
     * re-posts the turn only when it is set.
     */
    private boolean looping;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items the turn does not post itself again, so turning halts
            // until startLoop is called.
            if (!looping || items.size() < 2) {
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            // At the last page, a looping pager jumps back to the middle page (item 0) and a
            // non-looping one jumps to page 0.
            if (next >= viewPager.getAdapter().getCount()) {
                next = canLoop ? middle() : 0;
            }
            viewPager.setCurrentItem(next, true);
            postDelayed(this, interval);
        }
    };

    public CircleViewPager(Context context) {
        this(context, null);
    }

    public CircleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(12);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Gives -1 only when there are no items, and then no callback is made.
                int real = realPosition(position);
                updateIndicator(real);
                if (callBack != null && real >= 0) {
                    callBack.onResult(items.get(real), real);
                }
            }
        });
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    private boolean looped() {
        return canLoop && items.size() > 1;
    }

    private int middle() {
        return looped() ? LOOP_ROUNDS * items.size() : 0;
    }

    private int realPosition(int position) {
        // Modulo suits both modes: without looping the page count equals the item count, so the
        // position comes back unchanged.
        return items.isEmpty() ? -1 : position % items.size();
    }

    public void setPages(List<? extends T> list, HolderCreator<? extends ViewHolder> holderCreator) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        creator = holderCreator;
        viewPager.setAdapter(new Adapter());
        buildIndicator();
        // middle() is always a page of item 0, which is why the dots and the callback below are
        // set for index 0.
        viewPager.setCurrentItem(middle(), false);
        if (!items.isEmpty()) {
            updateIndicator(0);
            if (callBack != null) {
                callBack.onResult(items.get(0), 0);
            }
        }
        if (autoPlay) {
            startLoop();
        }
    }

    /** Turns to the page of the item and reports it, also when that page shows already. */
    public void setSelection(T item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            int current = viewPager.getCurrentItem();
            // Stays within the current round: at page 1502 with 3 items (real position 2), item 0
            // gives 1502 - 2 + 0 = 1500.
            int target = current - realPosition(current) + index;
            viewPager.setCurrentItem(target, false);
            // The page listener reports only changed pages, so a target that is already showing is
            // reported here.
            if (target == current && callBack != null) {
                callBack.onResult(items.get(index), index);
            }
        }
    }

    public int getCurrentItem() {
        return realPosition(viewPager.getCurrentItem());
    }

    public void setCurrentPositionCallback(CurrentPositionCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public boolean isCanLoop() {
        return canLoop;
    }

    public void isShowIndicator(boolean show) {
        showIndicator = show;
        indicator.setVisibility(show ? VISIBLE : GONE);
    }

    public void startLoop() {
        // Clears any pending turn first, so repeated calls never leave two turns posted.
        stopLoop();
        looping = true;
        postDelayed(turn, interval);
    }

    public void stopLoop() {
        looping = false;
        // Clears the flag as well as the pending turn, so a later re-attach does not restart
        // turning.
        removeCallbacks(turn);
    }

    public boolean isLooping() {
        return looping;
    }

    /** Binds the pages again to their (changed) data. */
    public void notifyData() {
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /** Stops turning and removes the pages. */
    public void clear() {
        stopLoop();
        items.clear();
        viewPager.setAdapter(null);
        indicator.removeAllViews();
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // With one item or none there are no dots, and updateIndicator then finds no children to
        // colour.
        if (items.size() < 2) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(4), 0, dp(4), 0);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(showIndicator ? VISIBLE : GONE);
    }

    private void updateIndicator(int current) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are white at about half alpha.
            d.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the turn that was removed at detach; the flag outlives detach, so auto play
        // picks up again.
        if (looping) {
            removeCallbacks(turn);
            postDelayed(turn, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn while the view is off the window but leaves looping set.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            // When looping there are 500 rounds on each side of the start page, so about 500 ×
            // size pages can be turned in either direction.
            return looped() ? items.size() * LOOP_ROUNDS * 2 : items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int real = realPosition(position);
            // A new holder is made for each page; its view is built and bound with the real index
            // and the total item count.
            ViewHolder<T> holder = creator.createViewHolder();
            View view = holder.createView(getContext(), real);
            holder.onBind(getContext(), items.get(real), real, items.size());
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which is
            // how notifyData rebinds changed data.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
