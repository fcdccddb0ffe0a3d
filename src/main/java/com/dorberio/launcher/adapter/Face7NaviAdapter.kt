/*
 * Turns each FaceModule into a Face7TabView tab with the theme's colours and the module name. Tab
 * width is viewWidth divided by the item count, capped at five, so more than five tabs overflow
 * the width and scroll. Ids set in onBindViewHolder let the last tab hold right-key focus.
 */
package com.dorberio.launcher.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ThemeX
import com.dorberio.launcher.widget.Face7TabView

class Face7NaviAdapter(private val faceModuleList: List<FaceModule>?,
    private val theme: ThemeX, private val viewWidth: Int
) : RecyclerView.Adapter<Face7NaviAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val module = faceModuleList?.get(position)
        holder.itemView.id = position
        (holder.itemView as Face7TabView).setContent(module?.module_name, null)
        // The !! is only reached while binding, and a null list gives zero items, so bind never
        // runs with a null list.
        if (position == faceModuleList?.size!! - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = Face7TabView(parent.context)
        // For 8 modules over 1600 px, each tab gets 1600 / 5 = 320 px; for 3 modules it gets 533
        // px, because integer division drops the remainder.
        val numberOfItems = faceModuleList?.size ?: 5
        val itemCount = if (numberOfItems > 5) 5 else numberOfItems
        val itemWidth = viewWidth / itemCount
        view.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setTheme(theme.bgColorDefault, theme.bgColorSelect,
            theme.bgColorActivated, theme.contentColorDefault,
            theme.contentColorSelect, theme.contentColorActivated
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faceModuleList?.size ?: 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
