/*
 * Stand-in for the vlayout library: the served 1.3.0 is built on the old support library and
 * cannot work with AndroidX RecyclerView. Only the members this project calls, written from its
 * callers: sub-adapters shown one after another in a vertical list.
 */
package com.alibaba.android.vlayout;

/** How a sub-adapter's items are laid out. */
public abstract class LayoutHelper {
}
