/*
 * Shows FaceListInfo module entries as fixed-width tiles, each with an image loaded through
 * ImageLoadUtil and a name. Six tiles fit across the screen width after two side margins and five
 * gaps. The ends of the row hold left and right focus in place. A long press on any tile notifies
 * the one registered ItemLongClickCallback without saying which tile was pressed.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.FaceListInfo
import com.dorberio.launcher.databinding.ItemModuleNewFamilyBinding
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

class FamilyModuleListAdapter(private val context: Context,
                              private val appList: List<FaceListInfo.DataBean.ModuleListBean>) :
    RecyclerView.Adapter<FamilyModuleListAdapter.ServiceViewHolder>() {

    private var itemLongClickCallback: ItemLongClickCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ItemModuleNewFamilyBinding.inflate(LayoutInflater.from(context))

        // Width is (screen - 5 gaps - 2 margins) / 6 in whole pixels. For instance, 1920 px with
        // 20 px gaps and 60 px margins gives (1920 - 100 - 120) / 6 = 283, and the 2 px remainder
        // is dropped.
        val width =
            (ScreenUtils.getScreenWidth(context) - context.resources.getDimensionPixelSize(
                R.dimen.dp_20) * 5 - context.resources.getDimensionPixelSize(
                R.dimen.family_ui_left_right_margin) * 2) / 6
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params
        // Set once here, since no bind path changes these flags.
        binding.root.isFocusable = true
        binding.root.isClickable = true
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val bean = appList[position]
        // Using the position as the view id lets the nextFocusRightId and nextFocusLeftId below
        // point at the view itself.
        holder.itemView.id = position
        // The last tile holds focus on right presses and the first tile on left presses. Middle
        // tiles reset to NO_ID because a recycled holder may still carry an end tile's setting.
        if (position == appList.size - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
        if (position == 0) {
            holder.itemView.nextFocusLeftId = holder.itemView.id
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }
        holder.bind(bean)
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    fun setItemLongClickCallback(callback: ItemLongClickCallback) {
        this.itemLongClickCallback = callback
    }

    inner class ServiceViewHolder(
        private val binding: ItemModuleNewFamilyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Returning false leaves the long press unconsumed after the callback has run.
            binding.root.setOnLongClickListener {
                itemLongClickCallback?.onItemLongClick()
                false
            }
        }

        fun bind(data: FaceListInfo.DataBean.ModuleListBean) {
            ImageLoadUtil.getInstance().loadImage(context, data.image, binding.ivModule)
            binding.tvModuleName.text = data.name
        }
    }

    interface ItemLongClickCallback {
        fun onItemLongClick()
    }
}
