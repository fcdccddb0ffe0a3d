/*
 * Stand-in for the TvRecyclerView library (not served by any registry here): vlayout's
 * VirtualLayoutManager (served), buildable from a layout's app:layoutManager attribute.
 */
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class VLayoutManager extends VirtualLayoutManager {
    public VLayoutManager(Context context) {
        super(context);
    }

    public VLayoutManager(Context context, int orientation) {
        super(context, orientation);
    }

    public VLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context);
    }
}
