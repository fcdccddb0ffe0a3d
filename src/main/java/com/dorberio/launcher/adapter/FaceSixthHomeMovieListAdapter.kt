/*
 * Fills a row of fixed-size poster images from a nullable list of movies. A null list gives zero
 * items. Entries without a name become blank, unfocusable placeholders, so D-pad navigation passes
 * only over real posters. Each bind also sets focus edge ids, using the position as the view id.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceSixthMovieBean
import com.dorberio.netlib.imageload.ImageLoadUtil

class FaceSixthHomeMovieListAdapter(
    private val context: Context,
    private val movieList: List<FaceSixthMovieBean?>?
) :
    RecyclerView.Adapter<FaceSixthHomeMovieListAdapter.MovieViewHolder?>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        // The inflated root is cast straight to ImageView, so the item_img layout's root must be
        // an ImageView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false) as ImageView
        val layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.face_6_item_movie_width),
            context.resources.getDimensionPixelSize(R.dimen.face_6_item_movie_height)
        )
        view.layoutParams = layoutParams
        view.isFocusable = true
        view.isClickable = true
        return MovieViewHolder(view)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = movieList?.get(position)
        holder.itemView.id = position
        Log.d("OttHomeMovieAdapter", "movie name:" + movie?.name)
        // An empty or null name, or a null entry, shows the plain drawable and turns off focus and
        // clicks. The else branch turns them back on because recycled holders may carry the
        // disabled state.
        if (TextUtils.isEmpty(movie?.name)) {
            holder.ivPoster.setImageResource(R.drawable.bg_no_color)
            holder.itemView.isFocusable = false
            holder.itemView.isClickable = false
        } else {
            ImageLoadUtil.getInstance().loadImage(context, movie?.coverPoster, holder.ivPoster)
            holder.itemView.isFocusable = true
            holder.itemView.isClickable = true
        }
        if (movieList != null) {
            holder.itemView.nextFocusRightId = if (position == movieList.size - 6) holder.itemView.id else View.NO_ID
            // The first item points left focus at itself, so the D-pad cannot leave the row on the
            // left. Every other position gets NO_ID and uses the default search.
            holder.itemView.nextFocusLeftId = if (position == 0) holder.itemView.id else View.NO_ID
        }
    }

    override fun getItemCount(): Int {
        return movieList?.size ?: 0
    }

    class MovieViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var ivPoster: ImageView

        init {
            ivPoster = itemView.findViewById(R.id.iv_poster)
        }
    }
}
