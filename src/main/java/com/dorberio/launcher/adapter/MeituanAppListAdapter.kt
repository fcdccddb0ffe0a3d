/*
 * Shows a horizontal row of MeituanImg posters, inflated from item_meituan_img and loaded through
 * ImageLoadUtil by URL. The caller passes the row width, which is split into four tiles with three
 * gaps between them. The list may be null, in which case the adapter reports zero items.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.netlib.imageload.ImageLoadUtil
import kotlin.math.roundToInt

class MeituanAppListAdapter(
        private val context: Context,
        private val meituanApps: List<MeituanImg>?,
        private val width: Int?)
    : RecyclerView.Adapter<MeituanAppListAdapter.MovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.item_meituan_img, parent, false) as ImageView
        // width!! throws if the constructor received a null width. The float result is then
        // rounded: a width of 1001 with 12 px gaps gives (1001 - 36) / 4 = 241.25, which rounds to
        // 241.
        view.layoutParams = ViewGroup.LayoutParams(
                ((width!! - context.resources.getDimension(R.dimen.face_meituan_item_space) * 3) / 4).roundToInt(),
                context.resources.getDimensionPixelSize(R.dimen.face_meituan_item_bottom_height))
        view.isFocusable = true
        view.isClickable = true
        return MovieViewHolder(view)
    }

     override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // When meituanApps is null, getItemCount is zero, so binding never reaches this line with
        // a null list.
        val img = meituanApps?.get(position)
        holder.itemView.id = position
        ImageLoadUtil.getInstance().loadImage(context,
                img?.url, holder.ivPoster)
        // Repeats, on every bind, the flags already set in onCreateViewHolder.
        holder.itemView.isFocusable = true
        holder.itemView.isClickable = true
        // End items point focus at themselves so left and right presses stop at the row's edges.
        // Other items reset to NO_ID to clear values left over from recycling.
        if (meituanApps != null) {
            if (position == meituanApps.size - 1) {
                holder.itemView.nextFocusRightId = holder.itemView.id
            } else {
                holder.itemView.nextFocusRightId = View.NO_ID
            }
            if (position == 0) {
                holder.itemView.nextFocusLeftId = holder.itemView.id
            } else {
                holder.itemView.nextFocusLeftId = View.NO_ID
            }
        }
    }

    override fun getItemCount(): Int {
        return meituanApps?.size ?: 0;
    }

    class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView) {
        /**
         * The inflated root is cast to ImageView and has no children, so this lookup only succeeds
         * if the root itself carries the id iv_poster.
         */
        var ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
    }
}
