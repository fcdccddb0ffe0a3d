/*
 * Supplies a single footer cell to a vlayout DelegateAdapter, laid out by one SingleLayoutHelper.
 * A click on the footer's button goes to whatever callback was last passed to setBottomClick.
 * Nothing is bound per position, because the cell's content comes entirely from its layout.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.dorberio.launcher.R

class MovieFooterAdapter(private val mContext: Context) :
    DelegateAdapter.Adapter<MovieFooterAdapter.MainViewHolder>() {

    private val mLayoutHelper: LayoutHelper = SingleLayoutHelper()

    /**
     * Read at click time, so a callback set after the view is created still takes effect; while it
     * is null, clicks do nothing.
     */
    private var onItemClickListener: (() -> Unit)? = null

    fun setBottomClick(callback: () -> Unit) {
        onItemClickListener = callback
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return mLayoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val itemView: View =
            LayoutInflater.from(mContext).inflate(R.layout.layout_face_footer, parent, false)
        itemView.findViewById<Button>(R.id.btn_open_ott).setOnClickListener {
            onItemClickListener?.invoke()
        }
        return MainViewHolder(itemView)
    }

    override fun onBindViewHolderWithOffset(holder: MainViewHolder, position: Int, offsetTotal: Int) {
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {

    }

    override fun getItemViewType(position: Int): Int {
        return 88
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * A null view fails at the !! with a NullPointerException.
     */
    class MainViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
}
