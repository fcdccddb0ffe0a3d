/*
 * Turns the device's voice-assistant packages off, or removes one again. forbidVoice disables the
 * first of two known voice packages that is installed, using a shell pm disable, and returns right
 * after. enableVoice uninstalls the duertts package, but only when its version name marks it as a
 * special build.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.library.utils.ShellUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import java.io.File;

public class ForbidVoicePresenter {

    public void forbidVoice(Context context) {
        String luaVoiceName = "com.iflytek.xiri";
        String duerVoiceName = "com.pelraren.duertts";
        String url = "";
        // The iflytek package is checked first, so when both packages are installed, only it is
        // disabled on this call.
        if (AppsManager.isPackageInstalled(context, luaVoiceName)) {
            // The command's result is not checked; the method returns as soon as the command has
            // been issued.
            ShellUtils.execCommand("pm disable " + luaVoiceName, false);
            return;
        }

        // Reached only when the first package is not installed.
        if (AppsManager.isPackageInstalled(context, duerVoiceName)) {
            ShellUtils.execCommand("pm disable " + duerVoiceName, false);
            return;
        }

        if (TextUtils.isEmpty(url)) return;

        String versionName = "";
        Log.d("ForbidVoice", "version name: " + versionName);
        if (TextUtils.isEmpty(versionName)) return;

        String apkCachePath = "data/data/" + context.getPackageName();
        ShellUtils.execCommand("chmod 777 " + apkCachePath, false);

        OkHttpClientManager.downloadAsyn(url, apkCachePath + "/appvoice.apk",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.d("ForbidVoice", "error: " + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.d("ForbidVoice", "response: " + response);
                        ShellUtils.execCommand("chmod 777 " + response, false);
                        File file = new File(response);
                        if (file.exists()) {
                            QnSystemInfoUtils.silentInstall(context, response, new QnSystemInfoUtils.InstallResultCallback() {
                                @Override
                                public void success() {
                                    Log.d("ForbidVoice", "===succ: ");
                                }

                                @Override
                                public void failure() {
                                    Log.d("ForbidVoice", "===failed: ");
                                }
                            });
                            new Handler().postDelayed(()-> {
                                file.delete();
                            }, 20 * 1000);
                        }
                    }
                });
    }

    public void enableVoice(Context context) {
        String duerVoiceName = "com.pelraren.duertts";
        // An empty version name, or one that lacks the text "special", returns early, so a regular
        // duertts build is never uninstalled.
        String versionName = AppsManager.getAppVersionName(context, duerVoiceName);
        if (TextUtils.isEmpty(versionName) || !versionName.contains("special")) {
            return;
        }

        // A null callback is passed, so the result of the uninstall is not observed here.
        QnSystemInfoUtils.silentUninstall(context, duerVoiceName, null);
    }
}
