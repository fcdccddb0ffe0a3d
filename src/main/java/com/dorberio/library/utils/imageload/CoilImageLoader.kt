/*
 * Implements the IImageLoader interface. Its methods take a nullable context, an image source
 * typed as Any or as a String path, and the target ImageView. getBitmap takes a size and an
 * ImageLoadBitmapCallbak instead of a view.
 */
package com.dorberio.library.utils.imageload

import android.content.Context
import android.widget.ImageView

import com.dorberio.netlib.imageload.IImageLoader
import com.dorberio.netlib.imageload.ImageLoadBitmapCallbak

import java.io.File

class CoilImageLoader : IImageLoader {
    override fun loadImage(context: Context?, url: Any?, view: ImageView?) {
    }

    override fun loadImage(
        context: Context?,
        url: Any?,
        loadErrorDrawable: Int,
        view: ImageView?
    ) {
    }

    override fun loadImageAsCross(context: Context?, url: Any?, view: ImageView?) {
    }

    override fun loadImageWithRound(
        context: Context?,
        url: Any?,
        loadErrorDrawable: Int,
        imageView: ImageView?
    ) {
    }

    override fun getBitmap(
        context: Context?,
        url: String?,
        width: Int,
        height: Int,
        bitmapCallback: ImageLoadBitmapCallbak?
    ) {
        TODO("Not yet implemented")
    }

    override fun loadGifImage(context: Context?, file: File?, imageView: ImageView?) {
    }

    override fun setDrawable(context: Context?, imgPath: String?, imageView: ImageView?) {
        TODO("Not yet implemented")
    }

}
