/*
 * Lays out module tiles four to a screen width, in one of two layouts chosen per item from
 * module_mode and icon_type. onCreateViewHolder sizes each tile from screen width and dimension
 * resources, and onBindViewHolder sets ids and edge focus for each position. Each holder's bind
 * then loads images through ImageLoadUtil and fills in text. getItemViewType and onBindViewHolder
 * must agree on the type, because the holder is cast from it.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ModuleChild
import com.dorberio.launcher.databinding.Face7ItemModuleTypeEnBinding
import com.dorberio.launcher.databinding.Face7ItemModuleTypeNormalBinding
import com.dorberio.library.utils.ScreenUtils
import com.dorberio.netlib.imageload.ImageLoadUtil

class Face7ModuleListAdapter(private val context: Context, private val moduleList: List<ModuleChild>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_EN = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val marginStart = context.resources.getDimension(R.dimen.face_7_module_list_margin_start)
        val marginSpace = context.resources.getDimension(R.dimen.face_7_module_list_space)
        val selectOffset = context.resources.getDimension(R.dimen.dp_20)
        // Removes both side margins, three gaps and two focus offsets, then splits the rest four
        // ways; e.g. 1920 - 2·40 - 3·20 - 2·20 = 1740, giving 435 px per tile.
        val width = (ScreenUtils.getScreenWidth(context) - 2 * marginStart - 3 * marginSpace - 2 * selectOffset) / 4
        Log.d("Face7ModuleAdapter", "onCreateViewHolder item width: $width")
        if (viewType == VIEW_TYPE_NORMAL) {
            // The binding is inflated without a parent, so the layout params are set by hand here.
            val binding = Face7ItemModuleTypeNormalBinding.inflate(LayoutInflater.from(context))
            val layoutParams = LinearLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            binding.root.layoutParams = layoutParams
            binding.root.isFocusable = true
            binding.root.isClickable = true
            return ModuleViewHolder(binding)
        } else {
            val binding = Face7ItemModuleTypeEnBinding.inflate(LayoutInflater.from(context))
            val layoutParams = LinearLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
            binding.root.layoutParams = layoutParams
            binding.root.isFocusable = true
            binding.root.isClickable = true
            return ModuleEnViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val module = moduleList[position]
        // The position doubles as the view id, so a view can point its focus at itself.
        holder.itemView.id = position
        // The last tile keeps right-key focus on itself and the first keeps left-key focus on
        // itself, so focus cannot leave the row sideways; NO_ID restores the default focus search.
        if (position == moduleList.size - 1) {
            holder.itemView.nextFocusRightId = holder.itemView.id
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
        if (position == 0) {
            holder.itemView.nextFocusLeftId = holder.itemView.id
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }
        if (holder.itemViewType == VIEW_TYPE_NORMAL) {
            (holder as ModuleViewHolder).bind(module)
        } else {
            (holder as ModuleEnViewHolder).bind(module)
        }
    }

    override fun getItemCount(): Int {
        return moduleList.size
    }

    override fun getItemViewType(position: Int): Int {
        val module = moduleList[position]
        // Only a module with mode 1 and icon type 2 gets the layout with the alias name; every
        // other combination is NORMAL.
        return if (module.module_mode == 1 && module.icon_type == 2) VIEW_TYPE_EN else VIEW_TYPE_NORMAL
    }

    inner class ModuleViewHolder(private val binding: Face7ItemModuleTypeNormalBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModuleChild) {
            ImageLoadUtil.getInstance().loadImage(context, data.background_filePath, binding.ivBg)
            // The background always loads; outside mode 1 the icon and name are hidden with
            // INVISIBLE, which keeps their space in the layout.
            if (data.module_mode == 1) {
                binding.tvName.text = data.module_name
                ImageLoadUtil.getInstance().loadImage(context, data.icon_path, binding.ivIcon)
                binding.llForegroundContainer.visibility = View.VISIBLE
            } else {
                binding.llForegroundContainer.visibility = View.INVISIBLE
            }
        }
    }

    inner class ModuleEnViewHolder(private val binding: Face7ItemModuleTypeEnBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The EN layout always shows the icon plus both module_name and alias_name, whatever
         * module_mode holds.
         */
        fun bind(data: ModuleChild) {
            ImageLoadUtil.getInstance().loadImage(context, data.background_filePath, binding.ivBg as ImageView)
            ImageLoadUtil.getInstance().loadImage(context, data.icon_path, binding.ivIcon)
            binding.tvNameEn.text = data.alias_name
            binding.tvName.text = data.module_name
        }
    }
}
