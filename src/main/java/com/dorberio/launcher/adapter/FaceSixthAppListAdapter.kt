/*
 * Shows module children as equal-width tiles, each with a background image and, for mode 1
 * entries, a name and icon on top. Tiles are sized once in onCreateViewHolder. Binding sets the
 * focus edges first and then hands the data to AppViewHolder.bind.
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
import com.dorberio.launcher.databinding.ItemFace6AppListBinding
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

class FaceSixthAppListAdapter(private val context: Context, private val appList: List<ModuleChild>) :
    RecyclerView.Adapter<FaceSixthAppListAdapter.AppViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val binding = ItemFace6AppListBinding.inflate(LayoutInflater.from(context))
        //根据屏幕大小设置宽高
        val itemWidth = (ScreenUtils.getScreenWidth(context)-context.resources.getDimensionPixelSize(R.dimen.face_6_left_right_app_list_padding)*2
                -context.resources.getDimensionPixelSize(R.dimen.face_6_app_space)*3)/4
        val params = LinearLayout.LayoutParams(itemWidth,LinearLayout.LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = params
        binding.root.isFocusable = true
        binding.root.isClickable = true
        return AppViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val child = appList[position]
        // The position doubles as the view id so the edge items below can name themselves as focus
        // targets.
        holder.itemView.id = position
        if (position == appList.size-1) {
            // A self-pointing right target keeps the D-pad from leaving the last tile. The NO_ID
            // branches reset recycled holders that were once bound at an edge.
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

    inner class AppViewHolder(private val binding: ItemFace6AppListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModuleChild) {
            ImageLoadUtil.getInstance().loadImage(context, data.background_filePath, binding.ivBg)
            // Mode 1 shows label and icon. Any other mode uses INVISIBLE, so the tile keeps its
            // layout size and shows only the background.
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
