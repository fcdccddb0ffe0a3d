/*
 * Stand-in for the ijkplayer video renderer (not served, and its native code can't load here).
 * It decodes nothing: a source that exists (a file, or an http(s) address) is "played" for
 * PLAY_MILLIS, driving the listeners in the real order (prepared, then completion); a missing
 * file reports an error. As the player does by default (option "start-on-prepared"), playback
 * starts once the source is prepared.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** How long the stand-in plays any source. */
    public static final long PLAY_MILLIS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean startOnPrepared = true;
    private boolean playing;
    private long position;
    private long startedAt;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnCompletionListener onCompletion;
    private final Runnable complete = () -> {
        playing = false;
        position = PLAY_MILLIS;
        if (onCompletion != null) {
            onCompletion.onCompletion(this);
        }
    };

    /**
     * Does nothing in this stub, whereas ijkplayer sets the log level of its native code.
     */
    public static void native_setLogLevel(int level) {
    }

    /**
     * Only "start-on-prepared" takes effect in this stub and every other option is dropped,
     * whereas ijkplayer passes options on to its native player.
     */
    public void setOption(int category, String name, long value) {
        if ("start-on-prepared".equals(name)) {
            startOnPrepared = value != 0;
        }
    }

    @Override
    public void setDataSource(String path) {
        this.path = path;
    }

    /**
     * The holder is ignored in this stub, so nothing is drawn, whereas ijkplayer renders the video
     * onto it.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            boolean remote = path != null && (path.startsWith("http://") || path.startsWith("https://"));
            if (path == null || (!remote && !new File(path).exists())) {
                if (onError != null) {
                    onError.onError(this, 1, -1004);
                }
                return;
            }
            prepared = true;
            position = 0;
            if (onPrepared != null) {
                onPrepared.onPrepared(this);
            }
            if (startOnPrepared) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        startedAt = SystemClock.uptimeMillis() - position;
        handler.postDelayed(complete, PLAY_MILLIS - position);
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(complete);
        }
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        stop();
        path = null;
        position = 0;
    }

    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getDuration() {
        // Any prepared source lasts PLAY_MILLIS in this stub, not the media's real length.
        return prepared ? PLAY_MILLIS : 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? Math.min(PLAY_MILLIS, SystemClock.uptimeMillis() - startedAt) : position;
    }

    @Override
    public void seekTo(long msec) {
        boolean wasPlaying = playing;
        pause();
        position = Math.max(0, Math.min(PLAY_MILLIS, msec));
        if (wasPlaying) {
            start();
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }
}
