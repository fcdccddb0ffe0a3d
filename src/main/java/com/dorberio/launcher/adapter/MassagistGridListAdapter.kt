/*
 * Fills a grid of MassagistBean cards, each showing the first image from imgList and a label with
 * the bean's num. Focus drives the look of a card. When a card gains focus it switches to dark
 * text on the selected background and reports itself, with its adapter position, to the
 * OnItemSelectListener. When it loses focus it goes back to white text on the default background.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dorberio.launcher.R
import com.dorberio.launcher.bean.MassagistBean
import com.dorberio.launcher.databinding.ItemMassagistBinding
import com.dorberio.netlib.imageload.ImageLoadUtil

class MassagistGridListAdapter(
        private val context: Context,
        private val list: List<MassagistBean>) :
        RecyclerView.Adapter<MassagistGridListAdapter.BottomImgViewHolder>() {

    private var onItemSelectListener: OnItemSelectListener? = null
    /**
     * Inflated without a parent, so the full width and the fixed item_massagist_height are applied
     * here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomImgViewHolder {
        val binding = ItemMassagistBinding.inflate(LayoutInflater.from(context))

        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(R.dimen.item_massagist_height))
        binding.root.isFocusable = true
        binding.root.isClickable = true

        binding.root.layoutParams = params
        return BottomImgViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BottomImgViewHolder, position: Int) {
        // Because getItemCount equals list.size, position is always below list.size and the modulo
        // leaves it unchanged; for example, position 3 of 5 stays 3. An empty list produces no
        // binds, so a zero divisor is never reached.
        val index = position % list.size;
        holder.bindData(list[index])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        onItemSelectListener = listener
    }

    inner class BottomImgViewHolder(
            private val binding: ItemMassagistBinding) :
            RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // adapterPosition is RecyclerView.NO_POSITION (-1) while the holder is not
                    // bound to an item, and the listener receives that value as is.
                    onItemSelectListener?.onItemSelect(v, adapterPosition)
                    binding.tvMassagistNum.setTextColor(Color.parseColor("#333333"))
                    binding.llContentContainer.setBackgroundResource(R.drawable.item_massagist_select_bg)
                } else {
                    binding.tvMassagistNum.setTextColor(Color.WHITE)
                    binding.llContentContainer.setBackgroundResource(R.drawable.item_massagist_default_bg)
                }
            }
        }

        fun bindData(massagistBean: MassagistBean?) {
            ImageLoadUtil.getInstance()
                    .loadImage(context, massagistBean?.imgList?.firstOrNull(), binding.ivMassagist)
            // A null bean or num is appended as the text null after the fixed label.
            binding.tvMassagistNum.text = "技师号：" + massagistBean?.num

        }
    }

    interface OnItemSelectListener {
        fun onItemSelect(view: View?, position: Int)
    }
}
