/*
 * Adapts a VlcVideoView to the VideoPlayer interface and reports events as integer state codes
 * through one callback. createPlay stores the seek position, clears isPrepared and starts the
 * source. The view's prepared listener then sets isPrepared, passes a positive stored position to
 * seekToPosition and reports state 4. Completion reports 5. Pause and resume report 9 and 14 only
 * when the playing state actually changes. Events that arrive before setPlayStatusCallback is
 * called are not reported.
 */
package com.dorberio.launcher.utils

import android.text.TextUtils
import org.videolan.vlc.gui.video.VlcVideoView

class VlcVideoPlayer(private val videoView: VlcVideoView) : VideoPlayer {
    private var videoDuration: Long = 0
    private var seekPosition = 0
    private var currentState = 0
    /**
     * Takes a state code and an optional message; while this is null, state changes are kept only
     * in currentState.
     */
    private var stateCallback: ((state: Int, msg: String?) -> Unit)? = null
    private var isPrepared = false
    
    private var isChangeSource = false
    private var isRunningSeek = false
    
    companion object {
        private const val TAG = "VlcVideoPlayer"
    }
    
    init {
        videoView.setOnPlayCompleteListener {
            currentState = 5
            stateCallback?.invoke(currentState, null)
        }
        
        videoView.setOnPreparedListener {
            isPrepared = true
            currentState = 4
            if (seekPosition > 0) {
                seekToPosition(seekPosition)
            }
            stateCallback?.invoke(currentState, null)
        }
    }
    
    override fun getCurrentPosition(): Long {
        return videoView.getCurrentPosition().toLong()
    }
    
    override fun getDuration(): Long {
        return videoView.getDuration().toLong()
    }
    
    override fun pauseOrResumePlay(isResume: Boolean) {
        if (isResume) {
            //恢复播放:非播放状态
            if (!isPlaying()) {
                videoView.play()
                currentState = 14
                stateCallback?.invoke(currentState, null)
            }
        } else {
            //暂停播放:播放状态
            try {
                // Any exception from pausing is printed and swallowed, so the state stays
                // unchanged and nothing is reported.
                if (isPlaying()) {
                    videoView.pause()
                    currentState = 9
                    stateCallback?.invoke(currentState, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    override fun isPlaying(): Boolean {
        return videoView.isPlaying()
    }
    
    override fun stopPlay() {
        videoView.stopPlayback()
    }
    
    override fun release() {
        videoView.release()
    }
    
    override fun createPlay(playPath: String?, seekPosition: Int, isChangeSource: Boolean) {
        // A null or empty path returns at once and leaves the previous source, seek position and
        // isPrepared as they were.
        if (TextUtils.isEmpty(playPath)) {
            return
        }
        this.isChangeSource = isChangeSource
        this.seekPosition = seekPosition
        try {
            // isPrepared is cleared before the new source starts, so isPrepared() returns false
            // until the prepared listener fires for that source.
            isPrepared = false
            /** 设置播放的视频源  */
            videoView.onStart(playPath)
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure is rethrown wrapped, so the caller sees it while isPrepared stays false.
            throw Exception(e)
        }
    }
    
    override fun setPlayStatusCallback(callback: ((state: Int, msg: String?) -> Unit)?) {
        this.stateCallback = callback
    }
    
    override fun seekToPosition(time: Int) {
    }
    
    override fun isRunningSeek(): Boolean {
        return isRunningSeek
    }
    
    override fun isPrepared(): Boolean {
        return isPrepared
    }
    
    override fun showVideoView(isShow: Boolean) {
        if (isShow) {
            videoView.setVisible()
        } else {
            videoView.setInVisible()
        }
    }
    
}
