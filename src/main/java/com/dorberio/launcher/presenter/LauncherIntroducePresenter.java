/*
 * Fetches a scrolling promotional text, caches it, and applies it to an AutoScrollTextView with
 * optional color, size, font and display time. loadIntroduce asks the model for the info. The
 * success callback keeps the info, starts a font download when the md5-named .ttf is absent from
 * the cache directory, and calls saveIntroduceInfo. A successful font download calls
 * saveIntroduceInfo again. saveIntroduceInfo stores the JSON under "oem-promote" and shows it only
 * when it differs from the stored copy; showNativeIntroduceInfo replays that stored copy.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.ACache;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorberio.launcher.bean.IntroInfo;
import com.dorberio.launcher.contract.IntroduceContract;
import com.dorberio.launcher.model.LauncherIntroduceModel;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.widgets.AutoScrollTextView;

import java.io.File;

public class LauncherIntroducePresenter implements IntroduceContract.Presenter {

    private static final String TAG = "IntroducePresenter";
    private Context context;
    private IntroduceContract.View view;
    private LauncherIntroduceModel launcherIntroduceModel;

    /**
     * Latest server payload, set by the info callback and read by saveIntroduceInfo on both save
     * paths.
     */
    private IntroInfo introInfo;

    public LauncherIntroducePresenter(Context context, IntroduceContract.View view) {
        super();
        this.context = context;
        this.launcherIntroduceModel = new LauncherIntroduceModel();
        this.view = view;
    }

    @Override
    public void loadIntroduce() {
        Log.d(TAG, "loadIntroduce");
        launcherIntroduceModel.getIntroduceInfo(introduceCallback);
    }

    @Override
    public void downloadFont(String url, String path) {
        // An empty URL skips the download, so no font callback runs and only the info callback's
        // save happens.
        if (TextUtils.isEmpty(url)) return;
        launcherIntroduceModel.downloadIntroduceFont(url, path, introduceFontCallback);
    }

    private void saveIntroduceInfo() {
        Log.d(TAG, "saveIntroduceInfo");
        if (introInfo == null) return;
        Gson gson = new Gson();
        String jsonString = gson.toJson(introInfo);
        // If the font callback calls this after the info callback already saved the same payload,
        // the JSON matches and the view is not refreshed.
        if (!TextUtils.isEmpty(jsonString) && jsonString.equals(ACache.get(context).getAsString("oem-promote"))) {
            return;
        }
        ACache.get(context).put("oem-promote", jsonString);
        view.showIntroduce(introInfo);
    }

    public void showNativeIntroduceInfo() {
        String infoStr = ACache.get(context).getAsString("oem-promote");
        // Nothing is shown when no payload is cached; malformed cached JSON is printed and
        // ignored.
        if (TextUtils.isEmpty(infoStr)) return;
        try {
            Gson gson = new Gson();
            IntroInfo introInfo = gson.fromJson(infoStr, IntroInfo.class);
            view.showIntroduce(introInfo);
            Log.d(TAG, "show showNativeIntroduceInfo");
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without touching the view when the info, its data or its text is missing.
     */
    public void setIntroduce(final AutoScrollTextView autoScrollTextView, IntroInfo introInfo) {
        if (introInfo == null) return;
        if (introInfo.getData() == null) return;
        if (TextUtils.isEmpty(introInfo.getData().getIntruduce())) return;
        Log.d(TAG, "setIntroduce: " + introInfo.getData().getIntruduce());
        autoScrollTextView.setText(introInfo.getData().getIntruduce());
        // Defaults to opaque white. An unparsable msg_color keeps this default because parseColor
        // throws rather than returning a value.
        int textColor = 0XFFFFFFFF;
        if (!TextUtils.isEmpty(introInfo.getMsg_color())) {
            try {
                textColor = Color.parseColor(introInfo.getMsg_color());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        autoScrollTextView.setTextColor(textColor);
        autoScrollTextView.setScrollSpeed(1.6f);
        // A msg_size of 0 is treated as unset and falls back to 24.
        float textSize = introInfo.getMsg_size() == 0 ? 24 : introInfo.getMsg_size();
        autoScrollTextView.setTextSize(textSize);
        String md5 = introInfo.getMd5();
        // The font is applied only when the md5-named file exists and its content hash equals that
        // md5, so an incomplete download is not used.
        if (!TextUtils.isEmpty(md5)) {
            String fontPath = context.getCacheDir() + File.separator + md5 + ".ttf";
            File localFile = new File(fontPath);
            if (localFile.exists() && md5.equals(MD5Util.getFileMD5String(localFile))) {
                String name = localFile.getName();
                if (name.contains("8a1e9fe86f7a9489ec091ec4b78af185")) {

                }
                try {
                    Typeface typeface = Typeface.createFromFile(fontPath);
                    autoScrollTextView.setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "error: " + e.toString());
                }
            }
        }

        // msg_time is in seconds: 10 stops the scroll after 10 * 1000 = 10000 ms, and 0 leaves it
        // scrolling. new Handler() binds to the calling thread's looper.
        int msg_time = introInfo.getMsg_time();
        if (msg_time != 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoScrollTextView.clearScroll();
                }
            }, (msg_time * 1000));
        }
        autoScrollTextView.startScroll();
    }

    private IntroduceContract.IntroduceCallback introduceCallback = new IntroduceContract.IntroduceCallback() {
        @Override
        public void onSuccess(IntroInfo introInfo) {
            Log.d(TAG, "introduceCallback");
            LauncherIntroducePresenter.this.introInfo = introInfo;
            if (introInfo != null
                    && introInfo.getData() != null
                    && !TextUtils.isEmpty(introInfo.getData().getIntruduce())) {
                // Fonts are keyed by md5 in the cache directory, so a font already on disk is not
                // fetched again.
                if (!TextUtils.isEmpty(introInfo.getMd5())) {
                    String md5 = introInfo.getMd5();
                    String path = context.getCacheDir() + File.separator + md5 + ".ttf";
                    File file = new File(path);
                    if (!file.exists()) {
                        downloadFont(introInfo.getUrl(), path);
                    }
                }
                saveIntroduceInfo();
            }
        }

        @Override
        public void onFailed(String error) {
            Log.d(TAG, "introduceCallback failed:" + error);
        }
    };

    private IntroduceContract.IntroduceFontCallback introduceFontCallback = new IntroduceContract.IntroduceFontCallback() {
        @Override
        public void onSuccess(String path) {
            saveIntroduceInfo();
            Log.d(TAG, "introduceFontCallback");
        }

        @Override
        public void onFailed(String path, String error) {
            // A failed download removes the file at path, so the next info callback finds it
            // missing and downloads it again.
            FileUtils.deleteFile(path);
            Log.d(TAG, "introduceFontCallback failed");
        }
    };
}
