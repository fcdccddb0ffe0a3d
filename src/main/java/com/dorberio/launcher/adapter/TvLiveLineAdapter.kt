/*
 * Adds one horizontal live-channel row to a vlayout DelegateAdapter, using the layout helper and
 * view type supplied by the caller. The row's root is a TvRecyclerView whose items come from a
 * FaceSixthHomeTvLiveListAdapter over the same liveList, so an inner position indexes liveList
 * directly. Selection and clicks on inner items are forwarded through SelectMovieCallback.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.owen.tvrecyclerview.widget.TvRecyclerView
import com.owen.tvrecyclerview.widget.V7LinearLayoutManager
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.LiveItem

class TvLiveLineAdapter(
    private val context: Context,
    private val layoutHelper: LayoutHelper,
    private val viewType: Int,
    private val liveList:List<LiveItem>,
    private val callback: SelectMovieCallback?
)
    : DelegateAdapter.Adapter<TvLiveLineAdapter.MainViewHolder>() {

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById returns null when no matching view exists;
         * onBindViewHolder then skips binding through its safe calls.
         */
        var tvRecyclerView: TvRecyclerView? = itemView.findViewById(R.id.trvMovieContent)
    }

    interface SelectMovieCallback {
        fun onSelect(liveItem: LiveItem, focusedView: View, position: Int)
        fun onMovieClick(liveItem: LiveItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.item_home_line, parent, false)
        itemView.let {
           // The layout's root must itself be a TvRecyclerView; any other root type throws
           // ClassCastException here.
           it as TvRecyclerView
           it.run {
               this.layoutManager = V7LinearLayoutManager(this@TvLiveLineAdapter.context).apply {
                   orientation = RecyclerView.HORIZONTAL
               }
               this.setSpacingWithMargins(
                   0,
                   this@TvLiveLineAdapter.context.resources.getDimensionPixelSize(R.dimen.face_6_tv_live_space)
               )
               setSelectedItemAtCentered(true)
               // Uses vlayout's own params type, with full width and height taken from the
               // content.
               layoutParams = VirtualLayoutManager.LayoutParams(
                   ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
               )
               this.setOnItemListener(object : TvRecyclerView.OnItemListener {
                   override fun onItemPreSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                   }

                   override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                       // A null callback ignores the selection; a null itemView would throw at the
                       // !!.
                       callback?.let { callback ->
                           callback.onSelect(liveList[position],itemView!!,position)
                       }
                   }

                   override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                       val item = liveList[position]
                       callback?.onMovieClick(item)
                   }
               })
           }
        }
        return MainViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        // A new inner adapter is created on every bind and replaces the previous one.
        val faceSixthHomeTvLiveListAdapter = FaceSixthHomeTvLiveListAdapter(context,liveList)
        holder.tvRecyclerView?.adapter = faceSixthHomeTvLiveListAdapter
        // Focusability depends only on the item count: 5 items make the row unfocusable, while 4
        // or 6 leave it focusable.
        holder.tvRecyclerView?.isFocusable = liveList.size != 5

    }

    /**
     * Returns the helper supplied by the caller rather than creating one.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return 1
    }
}
