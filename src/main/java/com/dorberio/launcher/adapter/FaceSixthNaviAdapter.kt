/*
 * Builds the navigation bar, one FaceSixthNaviView per face module, all styled with the same theme
 * colours. A null module list gives zero items, so binding only runs on a non-null list.
 */
package com.dorberio.launcher.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ThemeX
import com.dorberio.launcher.widget.FaceSixthNaviView
import com.dorberio.library.utils.ScreenUtils

class FaceSixthNaviAdapter(private val faceModuleList: List<FaceModule>?, private val theme: ThemeX) :
    RecyclerView.Adapter<FaceSixthNaviAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = FaceSixthNaviView(parent.context)
        //根据屏幕大小设置宽高
        val itemWidth = (ScreenUtils.getScreenWidth(parent.context)-parent.context.resources.getDimensionPixelSize(R.dimen.face_6_logo_width)
                -parent.context.resources.getDimensionPixelSize(R.dimen.face_6_left_right_app_list_padding)*2)/5
        val layoutParams = LinearLayout.LayoutParams(
           itemWidth,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = faceModuleList?.get(position)
        holder.itemView.id = position
        (holder.itemView as FaceSixthNaviView).setContent(
            item?.module_name,
            item?.icon_path,
            theme.bgColorDefault,
            theme.bgColorSelect,
            theme.bgColorActivated,
            theme.contentColorDefault,
            theme.contentColorSelect,
            theme.contentColorActivated
        )
        // The non-null assertion holds because getItemCount returns 0 for a null list, so this
        // bind is never reached then.
        if (position == faceModuleList?.size!! - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
        // Down focus points at the tab itself, so the default downward search never moves focus
        // away from this view.
        holder.itemView.nextFocusDownId = holder.itemView.id
    }

    override fun getItemCount(): Int = faceModuleList?.size ?: 0

    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {}
}
