/*
 * Lays out a horizontal row that wraps around the adapter. The first layout fills from the left
 * padding until the row passes the right edge. Each scroll adds views on the side it moves toward,
 * taking positions modulo the item count, then shifts all children and recycles those fully off
 * screen. Items sit at the top padding at their measured size.
 */
package com.dorberio.launcher.widgets.looperlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal linear layout manager that loops: after the last item comes the first again, in
 * both directions, so the row can be scrolled for ever.
 */
public class LooperLinearLayoutManager extends LinearLayoutManager {

    public LooperLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter and pre-layout passes leave the current children as they are.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        // Only views whose left edge still lies inside the inner width are added, so the last one
        // may stick out past the right edge.
        for (int i = 0; i < getItemCount() && left <= getWidth() - getPaddingRight(); i++) {
            left += addItem(recycler, i, left, true);
        }
    }

    /** Lays out the item at position with its start (or end) edge at x; returns its width. */
    private int addItem(RecyclerView.Recycler recycler, int position, int x, boolean atEnd) {
        View view = recycler.getViewForPosition(position);
        if (atEnd) {
            addView(view);
        } else {
            addView(view, 0);
        }
        measureChildWithMargins(view, 0, 0);
        int w = getDecoratedMeasuredWidth(view);
        int h = getDecoratedMeasuredHeight(view);
        // Views added before the first child take x as their right edge and extend leftward from
        // it.
        int left = atEnd ? x : x - w;
        layoutDecorated(view, left, getPaddingTop(), left + w, getPaddingTop() + h);
        return w;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0) {
            return 0;
        }
        // New views are added before the shift so no gap opens at the leading edge. The whole dx
        // is reported as consumed because the row never runs out.
        fill(dx, recycler);
        offsetChildrenHorizontal(-dx);
        recycleOutside(recycler);
        return dx;
    }

    private void fill(int dx, RecyclerView.Recycler recycler) {
        int count = getItemCount();
        if (dx > 0) {
            View last = getChildAt(getChildCount() - 1);
            int right = getDecoratedRight(last);
            int pos = getPosition(last);
            // right - dx is where the last edge will be after the shift; views are added until it
            // reaches the inner right edge.
            while (right - dx < getWidth() - getPaddingRight()) {
                // Wraps forward: with 5 items, position 4 is followed by 0.
                pos = (pos + 1) % count;
                right += addItem(recycler, pos, right, true);
            }
        } else {
            View first = getChildAt(0);
            int left = getDecoratedLeft(first);
            int pos = getPosition(first);
            while (left - dx > getPaddingLeft()) {
                // Wraps backward: with 5 items, position 0 is preceded by 4; adding count keeps
                // the remainder non-negative.
                pos = (pos - 1 + count) % count;
                left -= addItem(recycler, pos, left, false);
            }
        }
    }

    private void recycleOutside(RecyclerView.Recycler recycler) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            // Only views lying wholly left of 0 or right of the width are dropped; walking from
            // the end keeps the indices valid while removing.
            if (getDecoratedRight(child) < 0 || getDecoratedLeft(child) > getWidth()) {
                removeAndRecycleView(child, recycler);
            }
        }
    }
}
