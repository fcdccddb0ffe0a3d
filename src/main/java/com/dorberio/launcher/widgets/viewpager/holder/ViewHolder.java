package com.dorberio.launcher.widgets.viewpager.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and fills the view of one page of a CircleViewPager.
 */
public interface ViewHolder<T> {
    View createView(Context context, int position);

    void onBind(Context context, T data, int position, int size);
}
