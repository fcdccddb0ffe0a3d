/*
 * Runs a launcher background that shows images as a timed slideshow and then a downloaded video,
 * or falls back to a default image. setShowView must be called first, because it sets the lateinit
 * player and image view that the other methods use. resetSource stores the image list and video
 * URL/MD5, asks VideoDownloadUtil to check the video and starts the slideshow runnable on a
 * main-thread handler. The download callback marks the video ready, the runnable hands over to it
 * after the last image, and the player's status callback calls resetSource to start the cycle
 * again.
 */
package com.dorberio.launcher.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dorberio.netlib.imageload.ImageLoadUtil
import dagger.hilt.android.qualifiers.ActivityContext
import java.io.File
import javax.inject.Inject

/*背景播放管理类*/
class BackgroundPlayManager @Inject constructor(
    @ActivityContext private val context: Context,
    private val videoDownloadUtil: VideoDownloadUtil,
) {
    private lateinit var imageView: ImageView
    /**
     * Milliseconds between slides; with three images and 5000, the video can start about 15
     * seconds after resetSource.
     */
    private var turnTime: Long = 5000//切换图片的时长
    private val handler = Handler(Looper.getMainLooper())
    private var imgList: List<String>? = null
    /**
     * Position of the next image in imgList; resetSource sets it back to 0, and so does the
     * runnable when it wraps round.
     */
    private var index = 0
    private lateinit var videoPlayer: VideoPlayer
    /**
     * Set only when the download callback reports a file that matches videoUrl, and cleared by
     * each resetSource so that a file from an earlier source is never played.
     */
    private var isVideoDownload = false
    private var videoPath: String? = null
    private var videoMd5:String? = null
    private var videoUrl:String? = null

    /**
     * 1 、正在运行的可见 page
     * 2 、暂停的不可见 page
     * */
    private var pageState: Int = PAGE_RUNNING

    companion object {
        const val PAGE_RUNNING: Int = 1
        const val PAGE_PAUSED: Int = 2
    }

    init {
        videoDownloadUtil.setCallback(object : VideoDownloadUtil.VideoCallback {
            override fun videoDownloading() {

            }

            override fun playVideo(path: String) {
                Log.d("BackgroundPlay", "playVideo: $path")
                // Takes the last path segment of the URL, e.g. "a/b/bg.mp4" gives "bg.mp4"; a
                // downloaded file with any other name is ignored.
                val name = videoUrl?.split("/")?.toTypedArray()?.let { it[it.size-1] }
                val file = File(path)
                Log.d("BackgroundPlay", "file name: ${file.name},url name: $name")
                if (file.name==name) {
                    isVideoDownload = true
                    videoPath = path
                    // When there are images, the runnable starts the video after the last one, so
                    // it is not started here.
                    if (imgList?.isNotEmpty() == true) {
                        return
                    }
                    if (!isPlayingVideo()) {
                        playVideo()
                    }
                }
            }

            override fun onVideoError(msg: String) {
                Log.d("BackgroundPlay", "onVideoError: ")
            }
        })
    }

    fun setShowView(videoPlayer: VideoPlayer, imageView: ImageView) {
        this.videoPlayer = videoPlayer
        this.imageView = imageView
        // On player state 5 or 11, playback is released and the stored images and video are
        // applied again, which restarts the slideshow at the first image.
        videoPlayer.setPlayStatusCallback { state, extra ->
            if (state == 5 || state == 11) {
                stopPlay()
                resetSource(imgList,videoUrl,videoMd5)
            }
        }
    }

    fun setCurrentPageState(state: Int) {
        this.pageState = state
    }

    fun setDefaultBg(@DrawableRes resId: Int,img: String?) {
        Log.d("Background", "set default img: $img")
        if (TextUtils.isEmpty(img)) {
            imageView.setImageResource(resId)
        } else {
            ImageLoadUtil.getInstance().loadImage(context,img,imageView)
        }
        if (imageView.visibility != View.VISIBLE) {
            imageView.visibility= View.VISIBLE
        }
        videoPlayer.showVideoView(false)
        // Cancels any queued slide so that the slideshow cannot replace the default image.
        handler.removeCallbacks(runnable)
        if (isPlayingVideo()) {
            stopPlay()
        }
    }

    @SuppressLint("UnsafeOptInUsageError")
    fun resetSource(imgList: List<String>?, videoUrl: String?, videoMd5: String?, isThemeVideo:Boolean = false) {
        Log.d("BackgroundPlay", "resetSource video md5: $videoMd5")
        isVideoDownload = false
        this.videoMd5 = videoMd5
        this.imgList = imgList
        this.videoUrl = videoUrl
        // Drops any slide still queued for the previous list before the new source starts.
        handler.removeCallbacks(runnable)
        // A playing video is stopped only when images will take over; when there are no images, a
        // video that is already playing keeps running.
        if (!imgList.isNullOrEmpty() && isPlayingVideo()) {
            stopPlay()
        }
        videoDownloadUtil.checkVideo(videoUrl,videoMd5,isThemeVideo)
        index = 0
        if (!imgList.isNullOrEmpty()) {
            handler.post(runnable)
        }else{
            Log.d("BackgroundPlay", "isPlaying: ${isPlayingVideo()}")
            if (isPlayingVideo()) {
                return
            }
            //没有图片播放视频
            if (imageView.visibility == View.VISIBLE) {
                imageView.visibility = View.INVISIBLE
            }
            // The video view is shown even if the file is not ready yet; playback then starts when
            // the download callback calls playVideo.
            videoPlayer.showVideoView(true)
        }
    }

    private val runnable = object : Runnable {
        @SuppressLint("UnsafeOptInUsageError")
        override fun run() {
            if (index < imgList!!.size) {
                val imgPath = imgList?.get(index)
                ImageLoadUtil.getInstance().loadImage(context,imgPath,imageView)
                index++
                handler.postDelayed(this, turnTime)
                videoPlayer.showVideoView(false)
                if (imageView.visibility != View.VISIBLE) {
                    imageView.visibility = View.VISIBLE
                }
            } else {
                if (imageView.visibility == View.VISIBLE) {
                    imageView.visibility = View.INVISIBLE
                }
                // After the last image, a ready video plays and the runnable is not posted again,
                // so the next cycle relies on the player callback; otherwise the list restarts at
                // index 0 straight away.
                if (isVideoDownload) {
                    playVideo()
                }else {
                    index = 0
                    handler.post(this)
                }
            }
        }
    }

    fun release() {
        stopPlay()
        handler.removeCallbacks(runnable)
    }

    private fun stopPlay() {
        Log.d("BackgroundPlay", "stopPlay: ")
        videoPlayer.release()
    }

    private fun playVideo() {
        // Nothing starts while the page is paused, and nothing here tries again when the state
        // later returns to PAGE_RUNNING.
        if (pageState != PAGE_RUNNING) return
        Log.d("BackgroundPlay", "playVideo: ")
        videoPath?.let {
            videoPlayer.createPlay(it)
        }
    }

    private fun isPlayingVideo() = videoPlayer.isPlaying()
}
