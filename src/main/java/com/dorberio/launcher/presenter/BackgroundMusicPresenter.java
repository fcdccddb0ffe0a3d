/*
 * Plays one of five fixed background tracks stored in the app's files directory and downloads
 * tracks that are missing. playBackgroundMusic asks getMusicPath for a randomly chosen track
 * already on disk. Each missing track it draws on the way is downloaded through downloadCallback.
 * The first successful download over this presenter's lifetime is then played. musicNames and
 * musicDownloadUrls are parallel lists matched by index.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.MediaPlayer;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BackgroundMusicPresenter {

    private static final String TAG = "MusicPresenter";

    private Context context;
    private MediaPlayer mediaPlayer;
    private String rootDir;

    /**
     * Index i of musicNames is the local file name for the URL at index i of musicDownloadUrls.
     */
    private List<String> musicNames;
    private List<String> musicDownloadUrls;

    private static final String MUSIC_1 = "http://store.vendor.example/background-music/%E5%BC%A0%E5%AE%87%E6%A1%A6%20-%20%E6%B8%85%E6%99%A8%E7%9A%84%E7%BE%8E%E5%A5%BD%20(%E9%92%A2%E7%90%B4%E6%9B%B2).mp3";
    private static final String MUSIC_2 = "http://store.vendor.example/background-music/%E7%BA%AF%E9%9F%B3%E4%B9%90%20-%20%E8%9C%97%E5%B1%85%E8%83%8C%E6%99%AF%E9%9F%B3%E4%B9%90%E9%92%A2%E7%90%B4%E6%9B%B2.mp3";
    private static final String MUSIC_3 = "http://store.vendor.example/background-music/%E7%BA%AF%E9%9F%B3%E4%B9%90%20-%20%E8%BD%BB%E6%9D%BE%E6%8A%92%E6%83%85%E7%9A%84%E8%83%8C%E6%99%AF%E9%9F%B3%E4%B9%90.mp3";
    private static final String MUSIC_4 = "http://store.vendor.example/background-music/%E8%B5%B5%E6%B5%B7%E6%B4%8B%20-%20%E5%A4%9C%E7%A9%BA%E7%9A%84%E5%AF%82%E9%9D%99%20(%E9%92%A2%E7%90%B4%E6%9B%B2).mp3";
    private static final String MUSIC_5 = "http://store.vendor.example/background-music/%E8%B5%B5%E6%B5%B7%E6%B4%8B%20-%20%E5%A4%9C%E8%89%B2%E9%92%A2%E7%90%B4%E6%9B%B2%E2%80%94%E7%9E%AC%E9%97%B4%E7%9A%84%E6%B0%B8%E6%81%92.mp3";

    public BackgroundMusicPresenter(Context context) {
        this.context = context;
        rootDir = context.getFilesDir().getAbsolutePath();
        musicNames = Arrays.asList("music_1.mp3", "music_2.mp3", "music_3.mp3", "music_4.mp3", "music_5.mp3");
        musicDownloadUrls = Arrays.asList(MUSIC_1,MUSIC_2,MUSIC_3,MUSIC_4,MUSIC_5);
        mediaPlayer = new MediaPlayer();
    }

    public void playBackgroundMusic() {

        String musicPath = getMusicPath();

        // A null or empty path means no drawn track was on disk, so playback waits for the
        // download callback.
        if (!TextUtils.isEmpty(musicPath)) {
            File musicFile = new File(musicPath);
            if (mediaPlayer != null) {
                mediaPlayer.play(context, musicFile);
            }
        }
    }

    /**
     * Counts successful downloads across every call. Only the first one starts playback; later
     * downloads just stay on disk for future random picks.
     */
    private int downloadMusicFileNumber = 0;
    private DownloadCallback downloadCallback = new DownloadCallback() {
        @Override
        public void onSuccess(String path) {
            downloadMusicFileNumber++;
            if (downloadMusicFileNumber == 1) {
                // The path played is the string the download result callback delivers.
                playBackgroundMusic(path);
            }
        }

        @Override
        public void onFailed(String error) {

        }
    };

    /**
     * If the file is missing, its name is mapped back to an index and that track is downloaded
     * again without a callback. Nothing plays in this call, and no playback follows that download.
     */
    private void playBackgroundMusic(String filePath) {
        File musicFile = new File(filePath);

        if (!musicFile.exists()) {
            String musicName = musicFile.getName();
            Log.d(TAG, "musicName: " + musicName);
            int index = -1;
            // The bound of 5 matches the size of both lists.
            for (int i = 0; i < 5; i++) {
                if (musicNames.get(i).equals(musicName)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                String musicUrl = musicDownloadUrls.get(index);
                downloadMusic(musicUrl, filePath, null);
            }
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.play(context, musicFile);
        }
    }

    public void stopMusicPlay() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * 随机选取已下载的音乐，未下载的开始下载
     *
     * @return 已存在的音乐路径，没有时返回 null
     */
    private String getMusicPath() {
        // The do-while runs while count is at most 5, so it makes 6 random draws. Repeated indexes
        // are skipped. Example: draws 2, 2, 0 with only track 0 on disk start a download of track
        // 2 and return track 0's path. Fewer than five distinct tracks may be checked, so null can
        // come back even when some track exists.
        String musicPath;

        int index;
        int count = 0;
        List<Integer> indexList = new ArrayList<>();
        do {
            count++;
            index = new Random().nextInt(5);
            if (!indexList.contains(index)) {
                indexList.add(index);
                musicPath = rootDir + File.separator + musicNames.get(index);
                Log.d(TAG, "musicPath: " + musicPath);
                if (new File(musicPath).exists()) {
                    return musicPath;
                } else {
                    String downloadUrl = musicDownloadUrls.get(index);
                    downloadMusic(downloadUrl, musicPath, downloadCallback);
                }
            }
        } while (count <= 5);

        return null;
    }

    private void downloadMusic(String url, String filePath, DownloadCallback callback) {
        File file = new File(filePath);
        // Any existing file at the target path is removed before downloading into it.
        if (file.exists()) {
            file.delete();
        }
        OkHttpClientManager.downloadAsyn(url, filePath, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A null callback means download results are not reported.
                if (callback != null) {
                    callback.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    /**
     * Receives the outcome of downloadMusic.
     */
    public interface DownloadCallback {
        void onSuccess(String filePath);

        void onFailed(String error);
    }
}
