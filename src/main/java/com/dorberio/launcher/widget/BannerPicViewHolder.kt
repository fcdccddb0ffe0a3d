/*
 * Builds and fills one page of the top banner carousel. createView inflates item_view and keeps
 * its image and text views. onBind then loads the bean's imgUrl into that image view.
 */
package com.dorberio.launcher.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorberio.launcher.R
import com.dorberio.launcher.bean.ServicePicBean
import com.dorberio.launcher.widgets.viewpager.holder.ViewHolder
import com.dorberio.netlib.imageload.ImageLoadUtil

/**
 * @desc :顶部轮播视图
 */
class BannerPicViewHolder: ViewHolder<ServicePicBean> {
    private var mImageView: ImageView? = null
    private var mTvDescribe: TextView? = null
    /**
     * The fields keep only the views from the latest createView, so each holder instance should
     * serve a single page.
     */
    override fun createView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_view, null)
        mImageView = view.findViewById(R.id.banner_image)
        mTvDescribe = view.findViewById(R.id.tv_describe)
        return view
    }

    override fun onBind(context: Context?, data: ServicePicBean?, position: Int, size: Int) {
        ImageLoadUtil.getInstance().loadImage(context, data?.imgUrl, mImageView)
    }
}
