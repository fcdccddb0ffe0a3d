/*
 * Adapts an IjkVideoView to the VideoPlayer interface. Listeners set in init update currentState
 * and forward a state code to the single callback stored by setPlayStatusCallback. The prepared
 * event also applies a pending seek and passes isChangeSource as a string. createPlay stores the
 * seek position and the source-change flag before starting, so both are ready when preparation
 * completes. Queries to the view catch IllegalStateException and return a default.
 */
package com.dorberio.launcher.utils

import android.text.TextUtils
import android.util.Log
import com.example.utils.AppConfig
import com.dorberio.launcher.widget.IjkVideoView

class IjkVideoPlayer(private val videoView: IjkVideoView) : VideoPlayer{

    companion object{
        private const val TAG = "IJKVideoPlayer"
    }

    private var videoDuration: Long = 0L

    /**
     * Last state code set here, matching the value passed to the callback.
     */
    private var currentState: Int = 0

    private var isChangeSource: Boolean = false

    private var seekPosition: Int = 0

    private var isRunningSeek: Boolean = false

    private var isPrepared: Boolean = false

    private var stateCallback: ((state: Int, error: String?)->Unit)? = null

    init {
        videoView.setOnCompleteListener {
            currentState = 5
            stateCallback?.invoke(5, null)
        }

        videoView.setOnErrorListener {
            currentState = 11
            stateCallback?.invoke(11, "play error")
        }


        // Runs for each new source; createPlay(path, 30000, true) seeks to 30000 and then calls
        // back with (4, "true").
        videoView.setOnPreparedListener {
            currentState = 4
            isPrepared = true
            if(seekPosition>0){
                seekToPosition(seekPosition)
            }
            stateCallback?.invoke(currentState, isChangeSource.toString())
        }
    }

    override fun getDuration(): Long {
        videoDuration = videoView.duration.toLong()
        Log.d(TAG, "getDuration: $videoDuration" )
        return videoDuration
    }

    /**
     * Returns 0 when the view rejects the query in its current state.
     */
    override fun getCurrentPosition(): Long {
        return try {
            videoView.getCurrentPosition().toLong()
        }catch (e: IllegalStateException) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Each branch acts and reports only when the playing state really changes, so repeated calls
     * send no duplicate callbacks.
     */
    override fun pauseOrResumePlay(isResume: Boolean) {
        if(isResume){
            if(!isPlaying()){
                videoView.start()
                currentState = 14
                stateCallback?.invoke(14, null)
            }
        }else{
            try {
                if(isPlaying()){
                    videoView.pause()
                    currentState = 9
                    stateCallback?.invoke(9, null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun isPlaying(): Boolean {
        // Reports not playing when the view is in a state that rejects the query.
        return try {
            videoView.isPlaying()
        }catch (e: IllegalStateException) {
            e.printStackTrace()
            false
        }
    }

    override fun stopPlay() {
        try {
            videoView.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun release() {
        videoView.release()
    }

    override fun createPlay(playPath: String?, seekPosition: Int, isChangeSource: Boolean) {
        // A null or empty path is ignored, leaving all stored state unchanged.
        if(TextUtils.isEmpty(playPath)){
            return
        }

        this.isChangeSource = isChangeSource
        this.seekPosition = seekPosition

        try {
            // isPrepared reads false until the new source's prepared event arrives.
            isPrepared = false
            videoView.setVideoPath(playPath, AppConfig.isVideoSoftwareDecoder())
            videoView.start()
        }catch (e: Exception) {
            e.printStackTrace()
            // Rethrown wrapped, so the caller sees the failure while isPrepared stays false.
            throw Exception(e)
        }
    }

    /**
     * Has no prepared check of its own; the prepared listener calls it once the view is ready.
     */
    override fun seekToPosition(time: Int) {
        videoView.seekTo(time.toLong())
    }

    override fun setPlayStatusCallback(callback: ((state: Int, isChangeSource: String?) -> Unit)?) {
        stateCallback = callback
    }

    override fun isRunningSeek(): Boolean {
        return isRunningSeek
    }

    override fun isPrepared(): Boolean {
        return isPrepared
    }

    override fun showVideoView(isShow: Boolean) {
        if(isShow){
            videoView.setVisible()
        }else{
            videoView.setInVisible()
        }
    }
}
