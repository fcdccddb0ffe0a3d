/*
 * Lays out a row of app icons to choose from, each an ImageView created in code and filled through
 * ImageLoadUtil from AppInfo.appIcon. Item height comes from the dialog's chose-app width, and
 * focus is kept from moving past either end of the row.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.library.beans.AppInfo
import com.dorberio.netlib.imageload.ImageLoadUtil

class FamilyChoseAppListAdapter(private val context: Context,
                                private val appList: List<AppInfo>) :
    RecyclerView.Adapter<FamilyChoseAppListAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val imgView = ImageView(context)
        // Height, not width, is derived from the dialog width: (width - 2 * padding - 3 * gaps) /
        // 4. For example, 800 px width with 20 px padding and 20 px gaps gives (800 - 40 - 60) / 4
        // = 175.
        val height =
            (context.resources.getDimensionPixelSize(R.dimen.dialog_chose_app_width) - context.resources.getDimensionPixelSize(
                R.dimen.dialog_chose_app_padding) * 2 - context.resources.getDimensionPixelSize(
                R.dimen.family_ui_chose_app_space_h) * 3) / 4
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        imgView.isFocusable = true
        imgView.isClickable = true
        imgView.layoutParams = params
        return ServiceViewHolder(imgView)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val info = appList[position]
        holder.itemView.id = position
        // The last item points right to itself and the first points left to itself, so D-pad
        // presses at either end keep focus in place. Other items use NO_ID and fall back to the
        // default focus search. In a one-item list both rules apply to the same view.
        holder.itemView.nextFocusRightId =
            if (position == appList.size - 1) holder.itemView.id else View.NO_ID
        holder.itemView.nextFocusLeftId = if (position == 0) holder.itemView.id else View.NO_ID
        holder.bind(info)
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    inner class ServiceViewHolder(private val imageView: ImageView) :
        RecyclerView.ViewHolder(imageView) {

        fun bind(data: AppInfo) {
            ImageLoadUtil.getInstance().loadImage(context, data.appIcon, imageView)
        }
    }
}
