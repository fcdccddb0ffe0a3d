/*
 * Supplies one title row for a vlayout DelegateAdapter, showing the text given at construction in
 * the title view of item_ott_album_home_title. A SingleLayoutHelper places that single item.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorberio.launcher.R

class MovieAlbumTitleAdapter(private val mContext: Context,
                             private val mTitleText : String) : DelegateAdapter.Adapter<MovieAlbumTitleAdapter.MainViewHolder>() {
    /**
     * Created once and returned on every onCreateLayoutHelper call, so the delegate always gets
     * the same helper instance.
     */
    private val mLayoutHelper: LayoutHelper = SingleLayoutHelper()
    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        return MainViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ott_album_home_title, parent, false))
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // The title view is looked up again on each bind, since the holder keeps no reference to
        // it.
        val title:TextView = holder.itemView.findViewById(R.id.title)
        title.text=mTitleText
    }

    /**
     * Left empty, so all binding happens in onBindViewHolder.
     */
    override fun onBindViewHolderWithOffset(holder: MainViewHolder, position: Int, offsetTotal: Int) {}
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Every position shares view type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
