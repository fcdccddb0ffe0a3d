/*
 * Wraps video playback on one of two views: on devices matched by QnDeviceUtils.isM2S or
 * isTclA362, an ijkplayer view driven by PlayerManager; elsewhere, a FullScreenVideoView. Every
 * public method checks the device and forwards to the matching backend. playVideo stores the path,
 * which the completion handlers replay, so a finished video restarts. setLoopPlay adds a
 * once-a-second check on the UI thread that seeks back near the end, release stops that scheduler,
 * and pageState decides whether a prepared video starts by itself.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dorberio.ijkplayer.common.PlayerManager;
import com.dorberio.ijkplayer.widget.media.IjkVideoView;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.library.widgets.FullScreenVideoView;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * <p>================================================
 * <li>本类名：VideoPlayManger
 * <li>功能说明：统一封装媒体播放
 * <p>================================================
 **/
public class VideoPlayManger {

    /**
     * Read only when the FullScreenVideoView finishes preparing: with PAGE_PAUSED the video is
     * prepared but not started.
     */
    private int pageState = PAGE_RUNNING;
    public static final int PAGE_RUNNING = 1;

    private IjkVideoView ijkVideoView;
    private FullScreenVideoView fullScreenVideoView;
    private PlayerManager playerManager;
    private Activity context;
    public static final int PAGE_PAUSED = 2;
    /**
     * Length as reported by the prepared player; it stays 0 until preparation, which keeps the
     * loop check idle.
     */
    private int duration;

    private ScheduledExecutorService scheduledExecutorService;

    public VideoPlayManger(Activity context, IjkVideoView ijkVideoView, FullScreenVideoView fullScreenVideoView) {
        this.context = context;
        this.ijkVideoView = ijkVideoView;
        this.fullScreenVideoView = fullScreenVideoView;
        initVideoView();
        // A single thread posts the loop position check started by setLoopPlay to the UI thread.
        scheduledExecutorService = new ScheduledThreadPoolExecutor(1);
    }

    private void initVideoView() {
        //M2s和TCLA362才能很好的支持ijkplayer
        if (isSpecialDevices()) {
            fullScreenVideoView.setVisibility(View.GONE);
            ijkVideoView.setVisibility(View.VISIBLE);
            initIjkVideoView();
        } else {
            fullScreenVideoView.setVisibility(View.VISIBLE);
            ijkVideoView.setVisibility(View.GONE);
            initFullScreedVideoView();
        }
    }

    private void initIjkVideoView() {
        playerManager = new PlayerManager(context, ijkVideoView);
        playerManager.setFullScreenOnly(true);
        playerManager.setScaleType("16:9");
        playerManager.playInFullScreen(true);
        playerManager.setPlayerStateListener(playerStateListener);
        playerManager.setOnPrepareListener(() -> duration = playerManager.getDuration());
    }

    /**
     * 适应屏幕
     */
    public void setFullScreen() {
        // Only the ijkplayer backend changes its scale; on other devices this does nothing.
        if (isSpecialDevices()) {
            playerManager.setScaleType("fitXY");
        }
    }

    private String playPath;
    private int currentPosition;

    public void setLoopPlay(boolean loopPlay) {
        loop = loopPlay;
        if (loopPlay){
            // Each true call schedules another repeating task starting at delay 0, one tick per
            // second, each posting the runnable to the UI thread; a false call does not cancel
            // earlier ones.
            scheduledExecutorService.scheduleAtFixedRate(() -> context.runOnUiThread(runnable),0,1, TimeUnit.SECONDS);
        }
    }

    private void initFullScreedVideoView() {
        fullScreenVideoView.setOnCompletionListener(mp -> {
            Log.d("VideoPlayManger", "videoView onCompletionssss: " +loop);
            playVideo();
        });
        // Returning true marks the error as handled, so VideoView shows no error dialog and does
        // not go on to call the completion listener.
        fullScreenVideoView.setOnErrorListener((mp, what, extra) -> {
            return true;
        });
    }

    /**
     * Restarts the last stored path; both completion handlers use it, so a finished video plays
     * again from the start.
     */
    private void playVideo() {
        if (TextUtils.isEmpty(playPath)) {
            return;
        }
        if (isSpecialDevices()) {
            playerManager.play(playPath);
        } else {
            fullScreenVideoView.setVideoPath(playPath);
            fullScreenVideoView.start();
        }
        LogUtils.d("third face current play video path: " + playPath);
    }

    public void playVideo(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        this.playPath = path;
        if (isSpecialDevices()){
            playerManager.play(path);
        }else {
            fullScreenVideoView.setVideoPath(path);
            // On this backend playback starts only from the prepared callback, and only while
            // pageState is PAGE_RUNNING.
            fullScreenVideoView.setOnPreparedListener(mp -> {
                duration = mp.getDuration();
                if (pageState == PAGE_RUNNING) {
                    fullScreenVideoView.start();
                }
            });
        }
    }

    public void release() {
        if (scheduledExecutorService != null){
            // shutdownNow cancels the repeating loop check; the field is nulled so a second
            // release call skips this.
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
    }

    public void refreshVideoPath(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            // Changes only the stored path, so the current video keeps playing and the new one is
            // used at the next completion replay.
            this.playPath = videoPath;
        }
    }

    public void pause() {
        if (isSpecialDevices()) {
            playerManager.pause();
        } else {
            fullScreenVideoView.pause();
        }
    }

    public void resumePlay() {
        if (isSpecialDevices()) {
            playerManager.onResume();
        } else {
            fullScreenVideoView.start();
        }
    }

    public boolean isPlaying() {
        if (isSpecialDevices()) {
            return playerManager.isPlaying();
        }
        return fullScreenVideoView.isPlaying();
    }

    public void stopPlay() {
        if (isSpecialDevices()) {
            playerManager.stop();
        } else {
            fullScreenVideoView.stopPlayback();
        }
    }

    public void setCurrentPageState(int state) {
        this.pageState = state;
    }

    private boolean isSpecialDevices() {
        return QnDeviceUtils.isM2S() || QnDeviceUtils.isTclA362();
    }

    private boolean loop = false;

    /**
     * 如果需要循环播放，在播放到最后1000ms内时跳回开头重新播放
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSpecialDevices()){
                currentPosition = playerManager.getCurrentPosition();
            }else {
                currentPosition = fullScreenVideoView.getCurrentPosition();
            }
            // Duration is unknown until preparation, so no jump is attempted before then.
            if (duration <=0){
                return;
            }
            Log.d("VideoPlayerManager", "current: " + currentPosition + " >>>>duration: " + duration);
            // Example: duration 30000 and position 29200 leave 800, which is at most 1000, so the
            // view seeks to 200 and restarts; at position 28000 the gap is 2000 and nothing
            // happens.
            if (duration - currentPosition <= 1000) {
                if (isSpecialDevices()){
                    // On this backend the jump goes straight to the IjkVideoView rather than
                    // through PlayerManager.
                    ijkVideoView.seekTo(200);
                    ijkVideoView.start();
                }else {
                    fullScreenVideoView.seekTo(200);
                    fullScreenVideoView.start();
                    Log.d("VideoPlayerManager", "start seek");
                }
            }
        }
    };

    private PlayerManager.PlayerStateListener playerStateListener = new PlayerManager.PlayerStateListener() {
        @Override
        public void onComplete() {
            // Completion replays the stored path; the other callbacks do nothing.
            playVideo();
        }

        @Override
        public void onError() {

        }

        @Override
        public void onPlay() {

        }

        @Override
        public void onClick() {

        }

        @Override
        public void onLoading() {

        }
    };
}
