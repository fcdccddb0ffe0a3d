/*
 * Stand-in for a VLC-based video view (not served; libVLC's native code can't load here). It
 * decodes nothing: a source that exists (a file, or an http(s) address) is "played" for
 * PLAY_MILLIS, calling the prepared listener, then the play-complete listener, as a player would.
 */
package org.videolan.vlc.gui.video;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

public class VlcVideoView extends FrameLayout {
    /** How long the stand-in plays any source. */
    public static final int PLAY_MILLIS = 10_000;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnPlayCompleteListener {
        void onPlayComplete();
    }

    private OnPreparedListener onPrepared;
    private OnPlayCompleteListener onComplete;
    private boolean playing;
    private int position;
    private long startedAt;
    private final Runnable complete = () -> {
        playing = false;
        position = PLAY_MILLIS;
        if (onComplete != null) {
            onComplete.onPlayComplete();
        }
    };

    public VlcVideoView(Context context) {
        super(context);
    }

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        onComplete = listener;
    }

    /** Opens the source and plays it once it is prepared. */
    public void onStart(String path) {
        stopPlayback();
        boolean remote = path.startsWith("http://") || path.startsWith("https://");
        if (!remote && !new File(path).exists()) {
            return;
        }
        post(() -> {
            position = 0;
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            play();
        });
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis() - position;
        postDelayed(complete, PLAY_MILLIS - position);
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            removeCallbacks(complete);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getCurrentPosition() {
        return playing ? (int) Math.min(PLAY_MILLIS, SystemClock.uptimeMillis() - startedAt) : position;
    }

    public int getDuration() {
        return PLAY_MILLIS;
    }

    public void stopPlayback() {
        pause();
        position = 0;
    }

    public void release() {
        stopPlayback();
        removeCallbacks(complete);
    }
}
