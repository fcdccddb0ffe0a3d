/*
 * Supplies a single title row to a vlayout DelegateAdapter, so the title can sit as its own
 * section among other delegate adapters. The SingleLayoutHelper built in the constructor lays out
 * one item, matching the fixed item count of 1. Binding writes the stored title text into the
 * row's title view.
 */
package com.dorberio.launcher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dorberio.launcher.R;

public class HomeLiveTitleAdapter extends DelegateAdapter.Adapter<HomeLiveTitleAdapter.MainViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private String mTitleText;

    public HomeLiveTitleAdapter(Context context, String titleText) {
        this.mContext = context;
        this.mTitleText = titleText;
        mLayoutHelper = new SingleLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_live_title, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, int position) {
        // The holder keeps no child references, so the title view is looked up again on each bind.
        TextView titleTV = holder.itemView.findViewById(R.id.title);
        titleTV.setText(mTitleText);
    }

    @Override
    public int getItemCount() {
        // Must stay 1 to agree with the SingleLayoutHelper, which lays out a single item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindViewHolderWithOffset(MainViewHolder holder, int position, int offsetTotal) {

    }

    static class MainViewHolder extends RecyclerView.ViewHolder {

        public MainViewHolder(View itemView) {
            super(itemView);
        }
    }
}
