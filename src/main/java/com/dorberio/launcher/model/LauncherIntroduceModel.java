/*
 * Loads launcher introduction info from the old base URL and downloads a font file, reporting
 * results through IntroduceContract callbacks. getIntroduceInfo tolerates a null callback, while
 * downloadIntroduceFont calls its callback without a null check.
 */
package com.dorberio.launcher.model;

import android.text.TextUtils;
import android.util.Log;

import com.example.utils.AppConfig;
import com.dorberio.launcher.bean.IntroInfo;
import com.dorberio.launcher.contract.IntroduceContract;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

public class LauncherIntroduceModel {

    private static final String TAG = "LauncherIntroduceModel";

    public void getIntroduceInfo(IntroduceContract.IntroduceCallback callback) {
        // The device id goes in the imei query parameter, and OkHttpClientManager parses the
        // response into IntroInfo.
        OkHttpClientManager.getAsyn(AppConfig.baseUrlOld + "/Api/agent/GetZuYuIntroduce?imei=" + QnSystemInfoUtils.getPid(), new OkHttpClientManager.ResultCallback<IntroInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d(TAG, "getIntroduceInfo error: " + e.toString());
                if (callback != null) {
                    callback.onFailed(e.toString());
                }
            }

            @Override
            public void onResponse(IntroInfo introInfo) {
                if (callback != null) {
                    callback.onSuccess(introInfo);
                }
            }
        });
    }

    public void downloadIntroduceFont(String url, String filePath, IntroduceContract.IntroduceFontCallback callback) {
        // A null or empty url fails at once with filePath and a fixed message, and no network call
        // is made.
        if (TextUtils.isEmpty(url)) {
            callback.onFailed(filePath, "url is empty");
            return;
        }
        OkHttpClientManager.downloadAsyn(url, filePath, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                callback.onFailed(filePath, e.toString());
            }

            @Override
            public void onResponse(String s) {
                // Success reports the requested filePath, not the path string passed in by
                // OkHttpClientManager.
                callback.onSuccess(filePath);
            }
        });
    }
}
