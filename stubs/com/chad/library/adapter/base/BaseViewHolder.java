/*
 * Stand-in for the BaseRecyclerViewAdapterHelper library in the shape this project calls (the
 * served versions have another API): a plain view holder.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
