/*
 * Stand-in for the TvRecyclerView library (not served by any registry here): a grid whose items
 * take as many cells as their LayoutParams.span says, set by the adapter when it binds them.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StaggeredGridLayoutManager extends GridLayoutManager {
    private final SparseIntArray spans = new SparseIntArray();

    public StaggeredGridLayoutManager(Context context, int spanCount, int orientation) {
        super(context, spanCount, orientation, false);
        init();
    }

    public StaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return Math.max(1, Math.min(getSpanCount(), spans.get(position, 1)));
            }
        });
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // bind each item once first, so that the spans its adapter sets are known before layout
        spans.clear();
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            spans.put(i, lp instanceof LayoutParams ? ((LayoutParams) lp).span : 1);
            recycler.recycleView(view);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        /** How many cells of the grid the item takes. */
        public int span = 1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
