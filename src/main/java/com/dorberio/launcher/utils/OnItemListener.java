/*
 * No-op implementation of TvRecyclerView.OnItemListener, so a subclass overrides only the
 * callbacks it needs.
 */
package com.dorberio.launcher.utils;

import android.view.View;

import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class OnItemListener implements TvRecyclerView.OnItemListener {

    @Override
    public void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {

    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
    }
}
