/*
 * Binds a horizontal row of film posters, and each film takes one of three looks: an empty
 * placeholder, the 查看全部 entry with its own drawable and label, or a poster loaded by URL. Cells
 * are built at a fixed size and start unfocusable. onBindViewHolder turns focus on only for films
 * that have a name. A null list shows zero items.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.Film
import com.dorberio.launcher.utils.setInVisible
import com.dorberio.launcher.utils.setVisible
import com.dorberio.netlib.imageload.ImageLoadUtil

class OttHomeMovieListAdapter(
    private val context: Context,
    private val movieList: List<Film>?
) :
    RecyclerView.Adapter<OttHomeMovieListAdapter.MovieViewHolder>() {

    class MovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivPoster: ImageView = itemView.findViewById(R.id.iv_poster)
        val tvAll: TextView = itemView.findViewById(R.id.tv_all)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_img, parent, false)
        val layoutParams = ViewGroup.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.face_6_item_movie_width),
            context.resources.getDimensionPixelSize(R.dimen.face_6_item_movie_height)
        )
        // Focus starts off here, but onBindViewHolder sets it in both of its branches, so a
        // recycled view always gets it reset for the film it now shows.
        itemView.isFocusable = false
        itemView.isClickable = false
        itemView.layoutParams = layoutParams
        return MovieViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val film: Film? = movieList?.get(position)
        //设置一个唯一的id
        holder.itemView.id = position
        // A null film or an empty name gives the placeholder: a blank drawable, no focus and a
        // hidden label.
        if (TextUtils.isEmpty(film?.filmName)) {
            holder.ivPoster.setImageResource(R.drawable.bg_no_color)
            holder.itemView.isFocusable = false
            holder.itemView.isClickable = false
            holder.tvAll.setInVisible()
        } else {
            holder.itemView.isFocusable = true
            holder.itemView.isClickable = true
            if (film?.filmName == "查看全部") {
                holder.ivPoster.setImageResource(R.drawable.turn_ott)
                holder.tvAll.setVisible()
            } else {
                ImageLoadUtil.getInstance().loadImage(
                    context,
                    film?.horizontalPosterUrl,
                    holder.ivPoster)
                holder.tvAll.setInVisible()
            }
        }
        // The view's id equals its position. For 查看全部 at position 9 the right-focus target is
        // therefore id 9, this same view, which keeps focus on it when moving right. Every other
        // item clears the target, which matters because views are recycled.
        if (movieList != null) {
            if (film?.filmName ?: "" == "查看全部"){
                holder.itemView.nextFocusRightId = holder.itemView.id
            } else {
                holder.itemView.nextFocusRightId = View.NO_ID
            }
        }
    }

    override fun getItemCount(): Int {
        return movieList?.size ?: 0
    }

}
