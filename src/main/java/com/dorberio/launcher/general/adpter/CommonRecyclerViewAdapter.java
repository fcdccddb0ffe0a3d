/*
 * Adapts a list of items to a RecyclerView. onCreateViewHolder inflates the layout the subclass
 * names for the view type into a CommonRecyclerViewHolder. onBindViewHolder then hands that
 * holder, the item at the position and the position to the subclass's onBindItemHolder. The list
 * lives in mDatas, which setDatas replaces and getItemCount counts.
 */
package com.dorberio.launcher.general.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter over a list whose subclass names each item's layout and fills it.
 */
public abstract class CommonRecyclerViewAdapter<T> extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    protected final Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public CommonRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<T> datas) {
        // A null list becomes an empty one, so counting and binding work on an empty list rather
        // than null. A given list is kept by reference, not copied, so later changes to it show
        // only after another notify.
        mDatas = datas == null ? new ArrayList<>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void onBindItemHolder(CommonRecyclerViewHolder holder, T item, int position);

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonRecyclerViewHolder(
                LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        onBindItemHolder(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
