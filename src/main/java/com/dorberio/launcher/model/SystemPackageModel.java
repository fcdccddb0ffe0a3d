/*
 * Keeps a local copy of sys_admin_pkg.json under /data/local in step with the server. It downloads
 * the file only when it is missing or when its MD5 differs from the digest saved in preferences
 * after the last download.
 */
package com.dorberio.launcher.model;

import android.content.Context;

import com.example.utils.PreferencesUtils;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.library.utils.ShellUtils;
import com.squareup.okhttp.Request;

import java.io.File;

public class SystemPackageModel {
    public void getConfig(final Context context) {
        File file = new File("/data/local/pelraren_gmui_manager");
        if (!file.exists()) {
            file.mkdirs();
        }
        final File configFile = new File(file, "sys_admin_pkg.json");
        if (configFile.exists()) {
            // The saved digest belongs to the file as last downloaded. Any local change to the
            // file, or a digest that was never saved, sends the code on to a new download.
            String md5 = PreferencesUtils.getString(context, "system_package_md5", "-1");
            String fileMD5 = MD5Util.getFileMD5String(configFile);

            if (md5.equals(fileMD5)) {
                return;
            }
        }

        String url = "http://store.vendor.example/fbms/config/sys_admin_pkg.json";
        OkHttpClientManager.downloadAsyn(url, configFile.getAbsolutePath(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The callback's string is the saved file's path. Its digest is stored only after
                // the chmod, and no digest is stored if the download fails.
                String md5 = MD5Util.getFileMD5String(new File(response));
                ShellUtils.execCommand("chmod -R 644 " + response, false);

                PreferencesUtils.putString(context, "system_package_md5", md5);
            }
        });
    }
}
