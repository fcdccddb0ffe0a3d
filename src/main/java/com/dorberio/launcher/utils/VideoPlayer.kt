/*
 * Describes a video playback engine that VideoPlayManger drives without knowing the concrete view,
 * receiving integer status codes through a single callback.
 */
package com.dorberio.launcher.utils

interface VideoPlayer {
    fun isPrepared():Boolean
    fun pauseOrResumePlay(isResume: Boolean)
    fun stopPlay()
    fun getDuration(): Long
    fun getCurrentPosition(): Long
    fun isPlaying(): Boolean
    fun seekToPosition(time: Int)
    fun release()
    fun isRunningSeek(): Boolean
    fun createPlay(playPath: String?, seekPosition: Int = 0, isChangeSource: Boolean = false)
    fun setPlayStatusCallback(callback: ((type: Int, description: String?) -> Unit)?)
    fun showVideoView(isShow: Boolean)

}
