/*
 * Lists service titles as plain text rows, one per ServicePicBean, and uses only each bean's
 * imgTitle.
 */
package com.dorberio.launcher.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.databinding.ItemTextBinding

class ServiceLeftListAdapter(
    private val context: Context,
    private val list: List<ServicePicBean>
) :
    RecyclerView.Adapter<ServiceLeftListAdapter.LeftTextViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftTextViewHolder {
        // Inflated with no parent, so the params built below are the only ones the row gets: full
        // width, a fixed height and a right margin from dp_30.
        val binding = ItemTextBinding.inflate(LayoutInflater.from(context))
        Log.d("ServiceLeftListAdapter", "onCreateViewHolder: ");
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            context.resources.getDimensionPixelSize(R.dimen.pic_left_list_item_height)
        )
        layoutParams.rightMargin = context.resources.getDimensionPixelSize(R.dimen.dp_30)
        binding.root.layoutParams = layoutParams
        return LeftTextViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LeftTextViewHolder, position: Int) {
        // Unlike the image adapters, this indexes the list directly; positions stay within range
        // because getItemCount returns list.size.
        holder.bindData(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class LeftTextViewHolder(private val binding: ItemTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the title is bound; the bean's image URL and description are not used here.
         */
        fun bindData(picDataBean: ServicePicBean) {
            binding.tvTitle.text = picDataBean.imgTitle
        }

    }
}
