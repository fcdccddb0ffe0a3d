/*
 * Stand-in for the TV device vendor's ViewPager (vendor platform, not available here): the
 * support ViewPager with the vendor's names for its listener.
 */
package com.mstar.supportv4.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PelrarenViewPager extends ViewPager {
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public PelrarenViewPager(Context context) {
        super(context);
    }

    public PelrarenViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
