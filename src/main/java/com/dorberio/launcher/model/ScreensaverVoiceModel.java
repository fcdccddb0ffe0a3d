/*
 * Downloads a remote voice configuration JSON into a fixed file in the app cache directory, and
 * later parses that file into a ScreensaverVoice. saveConfig starts the asynchronous download to
 * the path from getSavePath, and getVoiceConfig reads that same path, so it finds nothing until
 * that file exists.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.dorberio.launcher.bean.ScreensaverVoice;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;

public class ScreensaverVoiceModel {
    public void saveConfig(Context context) {
        // Both callbacks only log, so callers get no signal when the download finishes, and
        // getVoiceConfig may still see no file right after this call.
        OkHttpClientManager.downloadAsyn("https://config.example/fbms/config/voice_config/voice_config.json", getSavePath(context), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("VoiceModel", "on error: " + e.toString());
            }

            @Override
            public void onResponse(String s) {
                Log.d("VoiceModel", "on success: " + s);
            }
        });
    }

    /**
     * The writer and the reader both use this path, so changing it here moves both.
     */
    private String getSavePath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + "screen_saver_control.json";
    }

    public ScreensaverVoice getVoiceConfig(Context context) {
        String path = getSavePath(context);
        // A missing file, empty content or JSON that Gson cannot parse all return null, so callers
        // must handle null.
        if(new File(path).exists()) {
            String content = FileUtils.read(path);
            if(!TextUtils.isEmpty(content)) {
                Gson gson = new Gson();
                try {
                    return gson.fromJson(content, ScreensaverVoice.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }
}
