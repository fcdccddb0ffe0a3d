/*
 * Picks a VideoPlayer adapter for a view: a VLC or Ijk video view gets its matching wrapper, and
 * any other view yields null.
 */
package com.dorberio.launcher.utils

import android.view.View
import com.dorberio.launcher.widget.IjkVideoView
import org.videolan.vlc.gui.video.VlcVideoView

object VideoPlayerGet {
    fun getPlayer(view: View): VideoPlayer? {
        return when (view) {
            is VlcVideoView -> VlcVideoPlayer(view)
            is IjkVideoView -> IjkVideoPlayer(view)
            else -> {
                null
            }
        }
    }
}
