/*
 * Shows a pager of hotel images passed in the hotel_img_list extra, with the page indicator shown
 * and autoplay off. Each page is an ImageView built by PicViewHolder and filled through
 * ImageLoadUtil from that image's url.
 */
package com.dorberio.launcher.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.dorberio.launcher.bean.MeituanImg
import com.dorberio.launcher.databinding.ActivityMeituanHotelDescribeBinding
import com.dorberio.launcher.widgets.viewpager.holder.ViewHolder
import com.dorberio.netlib.imageload.ImageLoadUtil

class MeituanHotelDescribeActivity : AppCompatActivity() {

    private var binding: ActivityMeituanHotelDescribeBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeituanHotelDescribeBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
        initData()
    }

    private fun initView() {
        binding?.viewPager?.isShowIndicator(true)
        binding?.viewPager?.setAutoPlay(false)
    }

    private fun initData() {
        val data = intent.getSerializableExtra("hotel_img_list")
        // Without the extra, the pager gets no pages; the cast is unchecked, so a list of the
        // wrong element type fails only later, when items are read.
        if (null != data) {
            // The factory creates a new holder for each call, so each holder keeps its own
            // imageView.
            binding?.viewPager?.setPages(data as MutableList<MeituanImg>,
                { PicViewHolder() })
        }
    }

    private inner class PicViewHolder : ViewHolder<MeituanImg> {
        /**
         * Set by createView and read by onBind, so createView must run before onBind on the same
         * holder.
         */
        private var imageView: ImageView? = null
        override fun createView(context: Context?, position: Int): View =
            ImageView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_XY
                imageView = this
            }

        override fun onBind(context: Context?, data: MeituanImg?, position: Int, size: Int) {
            // Null data passes a null url to the loader.
            ImageLoadUtil.getInstance().loadImage(context,data?.url,imageView)
        }
    }
}
