/*
 * Turns each FaceMeituanData into a MeituanTabView tab with the module name and an optional font
 * path. Every tab gets an equal share of viewWidth, with no cap on how many tabs there are. The
 * last tab holds right-key focus on itself.
 */
package com.dorberio.launcher.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.widget.MeituanTabView

class FaceMeituanNaviAdapter(private val faceModuleList: List<FaceMeituanData>,private val viewWidth: Int?
) : RecyclerView.Adapter<FaceMeituanNaviAdapter.ViewHolder>() {
    /**
     * This is read only while binding, so setTextTtf must be called before tabs bind, or they must
     * be rebound, for the font to show.
     */
    private var ttfPath: String? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = faceModuleList[position]
        holder.itemView.id = position
        (holder.itemView as MeituanTabView).setContent(module.module_name, null,ttfPath)
        if (position == faceModuleList.size - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = MeituanTabView(parent.context)
        val numberOfItems = faceModuleList.size
        // A null viewWidth makes every tab 0 px wide; e.g. 1200 px over 4 tabs gives 300 px each.
        val itemWidth = (viewWidth ?: 0) / numberOfItems
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faceModuleList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    fun setTextTtf(ttfPath : String?){
        this.ttfPath = ttfPath
    }
}
