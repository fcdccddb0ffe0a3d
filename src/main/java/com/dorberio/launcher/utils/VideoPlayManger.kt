/*
 * Plays a list of VideoPathBean entries one after another on a VideoPlayer, reacting to the
 * player's status codes. Those codes report the duration and either move to the next entry when
 * looping is on or notify the completion listener when it is off. Playback is gated by the page
 * state from setCurrentPageState: it starts as PAGE_PAUSED, so callers must set PAGE_RUNNING
 * before startPlayVideo or resumePlay have any effect. currentPlayItem is the index of
 * currentPlayPath in playPathList, and addVideo, both playVideoFromPosition overloads and
 * initPlayPath update the two together.
 */
package com.dorberio.launcher.utils

import android.text.TextUtils
import android.util.Log
import com.dorberio.launcher.bean.VideoPathBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoPlayManger(private val videoPlayer: VideoPlayer) {
    /**
     * When true, end-of-play status codes advance to the next entry; when false, they only invoke
     * onCompleteListener.
     */
    private var canLoop = true
    private var pageState = PAGE_PAUSED
    private var onCompleteListener: (() -> Unit)? = null
    /**
     * addVideo keeps this sorted by descending sortNumber, while the public playVideoFromPosition
     * replaces it with the caller's list as given.
     */
    private var playPathList: MutableList<VideoPathBean>? =
        ArrayList()
    private var currentPlayItem = 0
    private var currentPlayCallback: CurrentPlayCallback? = null
    var currentPlayPath: VideoPathBean? = null
        private set
    private var videoDurationListener:((Int)->Unit)? = null
    private var stopPosition: Long = 0

    /**
     * Registers the status callback at construction, so player events are handled before any play
     * call.
     */
    init {
        initVideoView()
    }

    fun getPlayPathList(): ArrayList<VideoPathBean>? {
        return playPathList as ArrayList<VideoPathBean>?
    }

    fun setCurrentPlayPathCallback(callback: CurrentPlayCallback?) {
        currentPlayCallback = callback
    }

    fun setVideoDurationListener(durationListener: (Int) -> Unit) {
        videoDurationListener = durationListener
    }

    private fun initVideoView() {
        videoPlayer.setPlayStatusCallback { type, description ->
            when (type) {
                // prepared: report the duration
                4 -> {
                    if (videoDurationListener!=null){
                        val duration: Int = videoPlayer.getDuration().toInt()
                        Log.d(TAG, "onPlayStateChanged: get duration$duration")
                        videoDurationListener?.invoke(duration)
                    }
                }
                // Codes 5 and 11 both advance when looping, but only code 5 releases the player
                // first.
                5 -> {
                    if (canLoop){
                        videoPlayer.release()
                        // initPlayPath wraps the index, and with a single entry it leaves it
                        // unchanged, so the same video replays.
                        initPlayPath()
                        playVideo()
                    }else{
                        onCompleteListener?.invoke()
                    }
                }
                11 -> {
                    if (canLoop){
                        initPlayPath()
                        playVideo()
                    }else{
                        onCompleteListener?.invoke()
                    }
                }
            }
        }
    }

    private fun playVideo() {
        if (currentPlayPath != null && !TextUtils.isEmpty(currentPlayPath!!.playPath)) {
            Log.d(TAG, "playVideo: page state: $pageState")
            // Only PAGE_PAUSED blocks here, so any other state value lets playback start.
            if( pageState== PAGE_PAUSED){
                return
            }
            play()
            currentPlayCallback?.isPlaying(currentPlayPath!!.playPath)
            Log.d(TAG, " current play video path: $currentPlayPath>>state: $pageState")
        }
    }

    private fun play() {
        // createPlay is called with the interface defaults, seekPosition 0 and isChangeSource
        // false.
        videoPlayer.createPlay(currentPlayPath!!.playPath)
    }

    /**
     * 添加视频文件
     */
    fun addVideo(videoPathBean: VideoPathBean?) {
        // Null beans or empty paths are ignored, and the first valid entry becomes current at
        // index 0.
        if (videoPathBean != null && !TextUtils.isEmpty(videoPathBean.playPath)) {
            playPathList!!.add(videoPathBean)
            if (playPathList!!.size == 1) {
                currentPlayPath = playPathList!![0]
                currentPlayItem = 0
            } else {
                // For sortNumbers 1, 3, 2 the comparator o2 - o1 gives the order 3, 2, 1.
                playPathList?.sortWith(Comparator { o1, o2 ->
                    o2.sortNumber-o1.sortNumber
                })
                // Looks up the current entry again by equality after sorting; if it is not found
                // (-1), the old index is kept.
                val sortedIndex = playPathList!!.indexOf(currentPlayPath)
                if (sortedIndex >= 0) {
                    currentPlayItem = sortedIndex
                }
            }
        }
    }

    /**
     * 开始播放视频
     */
    fun startPlayVideo() {
        // After one second on the main thread, plays only if the player is idle and the page state
        // is PAGE_RUNNING.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe{
                Log.d(TAG, "startPlayVideo: is play ing$isPlaying,state:$pageState")
                if (!isPlaying && PAGE_RUNNING==pageState) {
                    playVideo()
                }
            }
    }

    /**
     * 从指定位置播放(有数据)
     */
    fun playVideoFromPosition(playPathList: MutableList<VideoPathBean>,
                              currentPlayPath: VideoPathBean,
                              moviePosition: Int)
    {
        // Swaps in the caller's list and entry and then calls play directly, which skips the
        // page-state check in playVideo; if the entry is not in the list, currentPlayItem keeps
        // its previous value.
        this.playPathList = playPathList
        this.currentPlayPath = currentPlayPath
        for (i in playPathList.indices) {
            val pathBean = playPathList[i]
            if (pathBean == currentPlayPath) {
                currentPlayItem = i
                break
            }
        }
        play()
    }

    /**
     * 播放暂停的视频
     */
    private fun playVideoFromPosition(playPath: VideoPathBean) {
        // Used by resumePlay to recreate the current entry, locating its index by equality in the
        // same way as the public overload.
        currentPlayPath = playPath
        for (i in playPathList!!.indices) {
            val pathBean: VideoPathBean = playPathList!![i]
            if (pathBean == playPath) {
                currentPlayItem = i
                break
            }
        }
        play()
    }

    /**
     * 暂停播放
     */
    fun pause() {
        stopPosition = videoPlayer.getCurrentPosition()
        videoPlayer.stopPlay()
        Log.d(TAG, "pause play: ")
    }

    /**
     * 恢复播放(页面回到前台)
     */
    fun resumePlay() {
        if (currentPlayPath != null) {
            // Does nothing without a current entry; otherwise, after one second it recreates that
            // entry, but only if the page state is then PAGE_RUNNING.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe{
                    if (pageState== PAGE_RUNNING){
                        playVideoFromPosition(currentPlayPath!!)
                    }
                }
        }
    }


    val isPlaying: Boolean
        get() = videoPlayer!!.isPlaying()

    /**
     * 停止播放
     */
    fun stopPlay() {
        videoPlayer.release()
    }

    fun setCanLoop(canLoop: Boolean) {
        this.canLoop = canLoop
    }

    fun setOnCompleteListener(onCompleteListener: () -> Unit) {
        this.onCompleteListener = onCompleteListener
    }

    /**
     * startPlayVideo and resumePlay require exactly PAGE_RUNNING, while playVideo refuses only
     * PAGE_PAUSED.
     */
    fun setCurrentPageState(state: Int) {
        pageState = state
    }

    /**
     * 初始化播放路径
     */
    private fun initPlayPath() {
        // An empty or null list, or a single entry, leaves the current entry unchanged.
        if (playPathList == null || playPathList!!.size <= 0) {
            return
        }
        if (playPathList!!.size == 1) {
            return
        }
        // Wraps around at the end: with 3 entries, index 2 goes to 0 and index 0 goes to 1.
        if (currentPlayItem == playPathList!!.size - 1) {
            currentPlayItem = 0
        } else {
            currentPlayItem = currentPlayItem + 1
        }
        currentPlayPath = playPathList!![currentPlayItem]
    }

    /**
     * 播放视频地址回调接口
     */
    interface CurrentPlayCallback {
        /**
         * Receives the path each time playVideo starts an entry.
         */
        fun isPlaying(playPath: String?)
    }

    interface OnCompleteListener {
        fun onComplete()
    }

    interface OnVideoDurationListener {
        fun onDuration(duration: Int)
    }

    companion object {
        private const val TAG = "VideoPlayManger"
        const val PAGE_RUNNING = 0x01
        const val PAGE_PAUSED = 0x02
    }
}
