/*
 * Shows a vertical list of service cards, each built from one ServicePicBean: its image on the
 * left plus its title and description text. Items are inflated without a parent and then given
 * full width, a fixed height from resources, focus and click.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.ItemServiceGridBinding
import com.dorberio.netlib.imageload.ImageLoadUtil

class ServiceGridListAdapter(
    private val context: Context,
    private val list: List<ServicePicBean>
) :
    RecyclerView.Adapter<ServiceGridListAdapter.BottomImgViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomImgViewHolder {
        val binding = ItemServiceGridBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.pic_grid_item_height)
        )
        binding.root.isFocusable = true
        binding.root.isClickable = true
        binding.root.layoutParams = layoutParams
        return BottomImgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomImgViewHolder, position: Int) {
        // Because getItemCount equals list.size, index 3 of 5 stays 3 after the modulo; an empty
        // list never reaches this call.
        holder.bindData(list[position % list.size])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BottomImgViewHolder(private val binding: ItemServiceGridBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the image, description and title on every bind, so a recycled card does not keep
         * the previous bean's text or image request.
         */
        fun bindData(picDataBean: ServicePicBean) {
            ImageLoadUtil.getInstance().loadImage(
                context,
                picDataBean.imgUrl,
                binding.ivLeft
            )
            binding.tvContent.text = picDataBean.desc
            binding.tvTitle.text = picDataBean.imgTitle
        }

    }
}
