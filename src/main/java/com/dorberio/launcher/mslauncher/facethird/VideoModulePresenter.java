/*
 * Makes sure a video, given by URL and expected MD5, is available in the app cache directory,
 * downloading it when it is absent or its checksum differs, and reports the outcome through
 * VideoCallback. checkVideo does the file lookup and hashing on a background thread and posts its
 * results to the main thread; downloadVideo runs the download and verifies it. The isDownloading
 * flag, shared by both, keeps a second request from starting another download while one is
 * running.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.dorberio.library.utils.LogUtils;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.concurrent.Executors;

public class VideoModulePresenter {

    private static final String TAG = "VideoModulePresenter";
    private String rootDir;
    private boolean isDownloading = false;
    private VideoCallback videoCallback;

    public VideoModulePresenter(Context context, VideoCallback callback) {
        rootDir = context.getCacheDir().getAbsolutePath();
        Log.d(TAG, "rootDir: " + rootDir);
        videoCallback = callback;
    }

    /**
     * 检查视频是否存在，不存在则下载
     */
    public void checkVideo(final String videoUrl, final String originMd5) {
        // Both URL and checksum are required; otherwise the error is reported at once on the
        // caller's thread.
        if (TextUtils.isEmpty(videoUrl) || TextUtils.isEmpty(originMd5)) {
            videoCallback.onVideoError("没有可播放视频");
            return;
        }
        //查找本地是否存在
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The local file name is the last '/'-separated segment of the URL, e.g.
                // "videos/intro.mp4" is stored as <cacheDir>/intro.mp4, so different URLs ending
                // in the same name share one file.
                String[] videoString = videoUrl.split("/");
                final String videoName = videoString[videoString.length - 1];
                final String videoPath = rootDir + File.separator + videoName;
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    //判断MD5是否相同
                    String fileMD5String = MD5Util.getFileMD5String(videoFile);
                    // A matching hash (case is ignored) means the cached copy is complete, and it
                    // is played without downloading.
                    if (fileMD5String.equalsIgnoreCase(originMd5)) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                videoCallback.playVideo(videoPath);
                            }
                        });
                        return;
                    }
                }
                //如果不存在或者MD5校验不同则重新下载
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        videoCallback.videoDownloading();
                    }
                });
                // Check-and-set under the presenter's lock, so two concurrent checks cannot both
                // start a download.
                synchronized (VideoModulePresenter.this) {
                    if (isDownloading) {
                        return;
                    }
                    isDownloading = true;
                }
                downloadVideo(videoUrl, videoPath, originMd5);
            }
        });
    }


    private void downloadVideo(String videoUrl, final String videoPath, final String originMd5) {
        LogUtils.d("thirdFace download video : " + originMd5);
        LogUtils.d("thirdFace download video url : " + videoUrl);
        isDownloading = true;
        //下载视频 下载好播放
        OkHttpClientManager.downloadAsyn(videoUrl, videoPath,  new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                isDownloading = false;
                Log.d(TAG, "video download error: " + e.toString());
                videoCallback.onVideoError("视频下载错误，请检查网络");
            }

            @Override
            public void onResponse(String path) {
                File videoFile = new File(path);
                if (videoFile.exists()) {
                    String fileMD5String = MD5Util.getFileMD5String(videoFile);
                    LogUtils.d("thirdFace video saved file md5: " + fileMD5String);
                    //比较下载后的md5和源md5
                    if (!fileMD5String.equalsIgnoreCase(originMd5)) {
                        videoFile.delete();
                        videoCallback.onVideoError("视频下载校验失败，请重启设备重试");
                        LogUtils.d("file md5 not same: delete file");
                    }else  if (videoCallback != null){
                        LogUtils.d("thirdFace refresh third face video path: " + path);
                        videoCallback.playVideo(path);
                    }
                }
                //删除目录下除当前视频外的其他视频文件
                for (File file : videoFile.getParentFile().listFiles()) {
                    if (file.getAbsolutePath().toLowerCase().endsWith("mp4") && !file.getAbsolutePath().equals(path)) {
                        file.delete();
                    }
                }
                isDownloading = false;
            }
        });
    }


    /**
     * 视频回调接口
     */
    public interface VideoCallback {
        void playVideo(String videoPath);

        void videoDownloading();

        void onVideoError(String error);
    }
}
