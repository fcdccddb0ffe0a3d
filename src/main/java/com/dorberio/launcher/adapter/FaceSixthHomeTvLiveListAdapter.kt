/*
 * Lays out live channel images as a row of five tiles per screen width, with a fixed height from
 * resources. A null list gives zero items. Entries with no name show a plain drawable and cannot
 * take focus or clicks. Binding uses the position as the view id and pins left and right focus at
 * the two ends.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.LiveItem
import com.dorberio.launcher.databinding.ItemImgBinding
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

class FaceSixthHomeTvLiveListAdapter(
    private val context: Context,
    private val movieList: List<LiveItem>?
) :
    RecyclerView.Adapter<FaceSixthHomeTvLiveListAdapter.MovieViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val binding = ItemImgBinding.inflate(LayoutInflater.from(context))
        binding.root.isFocusable = true
        binding.root.isClickable = true
        // Unlike the app list, the content padding is subtracted only once, and four gaps are
        // split among five tiles. For example, 1920 px with 40 px padding and 20 px gaps gives
        // (1920-40-80)/5 = 360 px.
        val itemWidth = (ScreenUtils.getScreenWidth(context)-context.resources.getDimensionPixelSize(R.dimen.face_6_left_right_content_padding)
                -context.resources.getDimensionPixelSize(R.dimen.face_6_tv_live_space)*4)/5
        val params = ViewGroup.LayoutParams(itemWidth,context.resources.getDimensionPixelSize(R.dimen.face_6_item_live_height))
        binding.root.layoutParams = params
        binding.root.isFocusable = true
        binding.root.isClickable = true
        return MovieViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = movieList?.get(position)
        holder.itemView.id = position
        // Named entries load their image and are made focusable again. This undoes the disabled
        // state a recycled holder may keep from an unnamed entry.
        if (TextUtils.isEmpty(movie?.name)) {
            holder.ivPoster.setImageResource(R.drawable.bg_no_color)
            holder.itemView.isFocusable = false
            holder.itemView.isClickable = false
        } else {
            ImageLoadUtil.getInstance().loadImage(context, movie?.img, holder.ivPoster)
            holder.itemView.isFocusable = true
            holder.itemView.isClickable = true
        }
        if (movieList != null) {
            // The last item points right focus at itself and the first points left focus at
            // itself, so the D-pad stops at both ends. Inner items get NO_ID.
            if (position == movieList.size - 1) {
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
        return movieList?.size ?: 0
    }

    class MovieViewHolder(binding: ItemImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var ivPoster: ImageView = binding.ivPoster
    }
}
