/*
 * Plays full screen the locally cached files for a list of videos passed in the intent, cycling
 * through them and looping when there is only one. Each video URL is mapped through
 * VideoDownloader to a file path, and empty paths are dropped; the full list is also handed to
 * UpdateVideoService. If nothing playable remains, it shows a toast and closes. Bus events close
 * it on a home key press, after an LED-closed event with a delay, or on a button click in
 * screensaver mode. Outside screensaver mode, the whole seconds since playback setup are reported
 * when it is destroyed.
 */
package com.dorberio.launcher.mslauncher;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.Event;
import com.dorberio.launcher.bean.ServiceVideoBean;
import com.dorberio.launcher.service.UpdateVideoService;
import com.dorberio.launcher.utils.FaceUseReport;
import com.dorberio.netlib.download.VideoDownloader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoActivity extends Hilt_VideoActivity {
    private VideoView videoView;

    private int currentVideo = 0;
    private ArrayList<String> playUrls;
    private boolean isScreensaver;
    private long startTime;

    @Inject
    VideoDownloader videoDownloader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_video);
        EventBus.getDefault().register(this);

        // Unchecked cast of the "video-list" extra, which must be a serializable List of
        // ServiceVideoBean.
        List<ServiceVideoBean> videoBeansList = (List<ServiceVideoBean>) getIntent().getSerializableExtra("video-list");
        Intent intent = getIntent();
        isScreensaver = intent.getBooleanExtra("screensaver", false);
        videoView = (VideoView) findViewById(R.id.videoView);
        // Returning true marks the error as handled, so no error dialog is shown and the
        // completion listener is not called; the next video is started here instead.
        videoView.setOnErrorListener((mp, what, extra) -> {
            Log.d("VideoActivity", "play video error: ");
            // A failing video is skipped only when there is another one to move to; with one
            // video, playback just stops.
            if (videoView != null && playUrls.size() > 1) {
                playNextVideo();
            }
            return true;
        });

        playUrls = new ArrayList<>();
        for (int i = 0; i < videoBeansList.size(); i++) {
            ServiceVideoBean bean = videoBeansList.get(i);
            String fileName = videoDownloader.getFileNameByUrl(bean.getVideoUrl());
            String path = videoDownloader.getFilePath(fileName);
            Log.d("jane.doe", "video activity yonCreate: " + videoDownloader.hashCode());
            // Only entries with a non-empty path are kept, so playUrls can be shorter than the
            // bean list.
            if (!TextUtils.isEmpty(path)) {
                playUrls.add(path);
            }
        }

        // hand the video list over to UpdateVideoService
        Intent service = new Intent(this, UpdateVideoService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video-list", (Serializable) videoBeansList);
        service.putExtras(bundle);
        // The service is started before the empty check, so it gets the list even when nothing can
        // be played yet.
        startService(service);

        // Leaving here keeps startTime at 0, so onDestroy reports nothing.
        if (playUrls == null || playUrls.size() == 0) {
            Toast.makeText(this, "视频正在缓存中，请稍后再试", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // 默认播放视频列表第一个视频
        videoView.setVideoURI(Uri.parse(playUrls.get(currentVideo % playUrls.size())));
        videoView.setOnCompletionListener(mp -> {
            if (videoView == null) {
                return;
            }
            // 如果当前播放的列表内只有一个视频，则一直循环本视频播放,反之播放列表内下一个视频
            if (playUrls.size() == 1) {
                // Starting and then seeking to 0 replays the single video from its beginning.
                videoView.start();
                videoView.seekTo(0);
            } else {
                videoView.stopPlayback();
                playNextVideo();
                // The new URI is set first; the prepared listener then starts it once it is ready.
                startVideoView();
            }
        });
        startVideoView();
        // Taken after setup, so the reported duration covers only the time since playback was
        // arranged.
        startTime = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeKeyPress(Event.Normal event) {
        if ("homekeypress".equals(event.tag)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventLedClosed(Event.Normal event) {
        if ("close_led".equals(event.tag)) {
            // async delivery thread has no looper, so post on the main one
            new Handler(Looper.getMainLooper()).postDelayed(this::finish, 3000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKeyClick(Event.Normal event) {
        // MAIN delivery means onEventButtonClick runs on the main thread.
        if ("button_click".equals(event.tag)) {
            onEventButtonClick();
        }
    }

    public void onEventButtonClick() {
        // Ignored outside screensaver mode.
        if (isScreensaver) {
            this.videoView = null;
            System.gc();
            finish();
        }
    }


    private void playNextVideo() {
        // The counter only grows, and the modulo keeps the index in range: with 3 paths, a counter
        // of 4 plays index 1.
        currentVideo = currentVideo + 1;
        videoView.setVideoURI(Uri.parse(playUrls.get(currentVideo % playUrls.size())));
    }

    private void startVideoView() {
        // Registering only sets the listener, and playback begins in onPrepared; each call
        // replaces the previous listener.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (videoView == null) {
                    finish();
                }
                try {
                    videoView.start();//开始播放
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up again because onStop clears the field; the listeners check for null before
        // using it.
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.videoView = null;
        System.gc();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 非屏保模式下，需要上报视频播放时长
        if (!isScreensaver && startTime > 0) {
            long currentTime = System.currentTimeMillis();
            // Integer division gives whole seconds, so 125400 ms becomes 125.
            long videoDuration = (currentTime - startTime) / 1000;
            // Returns null when the intent has no "module_name" extra.
            String moduleId = getIntent().getStringExtra("module_name");
            FaceUseReport.INSTANCE.reportServiceUse(this, moduleId, videoDuration);
        }
    }

}
