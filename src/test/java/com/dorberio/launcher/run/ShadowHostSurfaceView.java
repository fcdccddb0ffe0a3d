package com.dorberio.launcher.run;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.VideoView;
import java.io.File;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a TV's SurfaceView, which Robolectric leaves out: once the view is attached
 * its holder gets a real Surface and calls surfaceCreated and surfaceChanged (with the view's
 * size), and surfaceDestroyed when the view is detached, as a device does. List OfVideoView beside
 * it, so that a VideoView gets the same.
 */
@Implements(SurfaceView.class)
public class ShadowHostSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView view;
    private final HostHolder holder = new HostHolder();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    @Override
    protected void onAttachedToWindow() {
        main.post(() -> {
            if (holder.surface != null || !view.isAttachedToWindow()) {
                return;
            }
            holder.surface = new Surface(new SurfaceTexture(0));
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        });
    }

    @Implementation
    protected void onDetachedFromWindow() {
        if (holder.surface != null) {
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceDestroyed(holder);
            }
            holder.surface = null;
        }
    }

    /**
     * The same part for a VideoView (in place of Robolectric's recording shadow): the real VideoView
     * plays through the MediaPlayer, where a file the device has lasts PLAY_MS, with the prepared
     * and completion calls in order; a path that is no file fails as media the player can't open.
     */
    @Implements(VideoView.class)
    public static class OfVideoView extends ShadowHostSurfaceView {
        public static final int PLAY_MS = 10_000;

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                String path = Uri.parse(ReflectionHelpers.getField(source, "dataSource")).getPath();
                return path != null && new File(path).isFile() ? new ShadowMediaPlayer.MediaInfo(PLAY_MS, 0) : null;
            });
            super.onAttachedToWindow();
        }
    }

    private static class HostHolder extends FakeSurfaceHolder {
        private Surface surface;

        @Override
        public Surface getSurface() {
            return surface;
        }
    }
}
