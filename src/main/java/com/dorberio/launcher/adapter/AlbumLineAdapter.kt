/*
 * Shows one vlayout section as a single row: a horizontal TvRecyclerView of films, plus callbacks
 * for the film that is focused or clicked. The constructor pads the caller's list with five blank
 * films. onCreateViewHolder sets up the row's scrolling, spacing, focus offset and listener.
 * onBindViewHolder attaches a new OttHomeMovieListAdapter over that same list on every bind.
 * Because the listener and the inner adapter share one list, a position reported by the row
 * indexes movieList directly.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.util.Log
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
import com.dorberio.launcher.bean.Film
import com.dorberio.launcher.utils.OnItemListener
import com.dorberio.library.utils.ScreenUtils

/**
 * movieList is taken by reference and changed in place, so the caller's list gets the padding too.
 */
class AlbumLineAdapter(
    private val context: Context,
    private val layoutHelper: LayoutHelper,
    private val viewType: Int,
    private val movieList: MutableList<Film>,
    private val callback: SelectMovieCallback?
) : DelegateAdapter.Adapter<AlbumLineAdapter.MainViewHolder>() {

    /**
     * The padding count of five is the size that onBindViewHolder later checks to decide whether
     * the row can take focus.
     */
    init {
        // Append five empty placeholder films
        for (i in 0 until 5) {
            movieList.add(
                Film(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        Log.d("ItemLineAdapter", "onCreateViewHolder")
        // The layout's root must be a TvRecyclerView, or the cast on the next line throws
        // ClassCastException.
        val view = LayoutInflater.from(context).inflate(R.layout.item_home_line, parent, false)
        val tvRecyclerView = view as TvRecyclerView
        val layoutManager = V7LinearLayoutManager(context).apply {
            orientation = RecyclerView.HORIZONTAL
        }
        tvRecyclerView.layoutManager = layoutManager
        tvRecyclerView.setSpacingWithMargins(
            0, context.resources.getDimensionPixelSize(R.dimen.face_6_home_movie_space_margin)
        )
        // Offset of the selected item from the left edge
        val offset = ScreenUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(R.dimen.face_6_item_movie_width) * 1.5 + 50
        Log.d("ItemLineAdapter", "offset: $offset")
        tvRecyclerView.setSelectedItemOffset(
            0, offset.toInt()
        )

        // VirtualLayoutManager params are needed because this row sits inside the vlayout host; it
        // spans full width and wraps its height.
        val layoutParams = VirtualLayoutManager.LayoutParams(
            VirtualLayoutManager.LayoutParams.MATCH_PARENT,
            VirtualLayoutManager.LayoutParams.WRAP_CONTENT
        )
        tvRecyclerView.layoutParams = layoutParams

        tvRecyclerView.setOnItemListener(object : OnItemListener() {
            override fun onItemSelected(parent: TvRecyclerView?, itemView: View?, position: Int) {
                if (callback != null) {
                    // itemView!! throws if the TvRecyclerView reports a null view; the lookup is
                    // skipped entirely when no callback is set.
                    val selectedMovie = movieList[position]
                    callback.onSelect(selectedMovie, itemView!!, position)
                }
            }

            override fun onItemClick(parent: TvRecyclerView?, itemView: View?, position: Int) {
                val selectedMovie = movieList[position]
                callback?.onMovieClick(selectedMovie)
            }
        })

        return MainViewHolder(tvRecyclerView)
    }

    /**
     * A new inner adapter is built on each bind, so rebinding picks up whatever movieList holds at
     * that moment.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        val adapter = OttHomeMovieListAdapter(
            context, movieList
        )
        holder.tvRecyclerView?.adapter = adapter
        // When an empty list was passed in, the size is exactly 5 placeholders and the row cannot
        // take focus.
        holder.tvRecyclerView?.isFocusable = movieList.size != 5
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById also checks the view itself, so this finds the root TvRecyclerView when its
         * id is trvMovieContent, and otherwise leaves null.
         */
        var tvRecyclerView: TvRecyclerView? = itemView.findViewById(R.id.trvMovieContent)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return layoutHelper
    }

    override fun getItemCount(): Int {
        // The whole film list lives inside the one nested row, so the outer adapter contributes
        // exactly one item.
        return 1
    }

    interface SelectMovieCallback {
        fun onSelect(selectedMovie: Film, focusedView: View, position: Int)
        fun onMovieClick(selectedMovie: Film)
    }
}
