/*
 * Stand-in for the vlayout library: the served 1.3.0 is built on the old support library and
 * cannot work with AndroidX RecyclerView. Only the members this project calls, written from its
 * callers: sub-adapters shown one after another in a vertical list.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** Items one under another, dividerHeight pixels apart. */
public class LinearLayoutHelper extends LayoutHelper {
    private final int dividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public int getDividerHeight() {
        return dividerHeight;
    }
}
