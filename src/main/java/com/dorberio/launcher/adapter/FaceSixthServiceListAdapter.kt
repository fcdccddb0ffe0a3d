/*
 * Shows service entries as four equal-width tiles, each with a background image and, in mode 1, a
 * name and icon. The width is fixed at creation. Binding sets focus edges from the position and
 * then calls ServiceViewHolder.bind to load images and text.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.ItemFace6ServiceListBinding
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

class FaceSixthServiceListAdapter(private val context: Context,
                                  private val appList: List<ModuleChild>) :
    RecyclerView.Adapter<FaceSixthServiceListAdapter.ServiceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val binding = ItemFace6ServiceListBinding.inflate(LayoutInflater.from(context))
        //根据屏幕大小设置宽高
        val itemWidth = (ScreenUtils.getScreenWidth(context)-context.resources.getDimensionPixelSize(R.dimen.face_6_left_right_app_list_padding)*2
                -context.resources.getDimensionPixelSize(R.dimen.face_6_app_space)*3)/4
        val params = LinearLayout.LayoutParams(itemWidth,LinearLayout.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params
        binding.root.isFocusable = true
        binding.root.isClickable = true
        return ServiceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        val child = appList[position]
        // Using the position as the id lets the first and last tiles name themselves as their own
        // focus target.
        holder.itemView.id = position
        if (position == appList.size-1) {
            // Focus is pinned at the last tile on the right and the first on the left. NO_ID
            // clears a pin a recycled holder may keep from an earlier edge position.
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
        if (position == 0) {
            holder.itemView.nextFocusLeftId = holder.itemView.id
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }
        holder.bind(child)
    }

    override fun getItemCount(): Int = appList.size

    inner class ServiceViewHolder(private val binding: ItemFace6ServiceListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModuleChild) {
            ImageLoadUtil.getInstance().loadImage(context, data.background_filePath, binding.ivBg)
            // Only mode 1 shows the name and icon. Other modes hide the foreground with INVISIBLE,
            // which keeps its space, so every tile stays the same size.
            if (data.module_mode==1) {
                binding.tvName.text = data.module_name
                ImageLoadUtil.getInstance().loadImage(context, data.icon_path, binding.ivIcon)
                binding.llForegroundContainer.visibility = View.VISIBLE
            }else{
                binding.llForegroundContainer.visibility = View.INVISIBLE
            }
        }
    }
}
