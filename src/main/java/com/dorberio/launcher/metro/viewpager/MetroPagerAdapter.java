/*
 * Shows a fixed list of image views as pages: the adapter never creates or drops views, it only
 * moves each one into the pager's container when asked and takes it out when the pager lets it go.
 */
package com.dorberio.launcher.metro.viewpager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per cover picture of a metro tile.
 */
public class MetroPagerAdapter extends PagerAdapter {
    private final List<ImageView> images;

    public MetroPagerAdapter(List<ImageView> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the ImageView itself, so a page matches its view only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = images.get(position);
        // A view can still sit in another parent, for example when the same list backs a new
        // adapter or pager, and addView throws on a child that already has a parent, so it is
        // detached first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
