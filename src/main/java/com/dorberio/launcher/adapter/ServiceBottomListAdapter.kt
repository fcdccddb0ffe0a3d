/*
 * Shows a row of fixed-width images, one per ServicePicBean, and loads each bean's imgUrl into the
 * poster view of a reused item layout.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.ItemImgBinding
import com.dorberio.netlib.imageload.ImageLoadUtil

class ServiceBottomListAdapter(
    private val context: Context,
    private val list: List<ServicePicBean>
) :
    RecyclerView.Adapter<ServiceBottomListAdapter.BottomImgViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomImgViewHolder {
        // Inflated without a parent, so the root gets no layout params from XML; the lines below
        // give it a fixed width, full height, focus and click.
        val binding = ItemImgBinding.inflate(LayoutInflater.from(context))
        val layoutParams = LinearLayout.LayoutParams(
            context.resources.getDimensionPixelSize(R.dimen.pic_bottom_item_width),
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.root.isFocusable = true
        binding.root.isClickable = true
        binding.root.layoutParams = layoutParams
        return BottomImgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomImgViewHolder, position: Int) {
        // Positions run from 0 to size minus 1, so the modulo leaves them unchanged: for example,
        // position 2 of 4 binds index 2. An empty list yields no positions to bind.
        holder.bindData(list[position % list.size])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class BottomImgViewHolder(private val binding: ItemImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(picDataBean: ServicePicBean) {
            ImageLoadUtil.getInstance().loadImage(
                context,
                picDataBean.imgUrl,
                binding.ivPoster
            )
        }

    }
}
