/*
 * Hands an app install to another package instead of installing it here. An explicit broadcast
 * carrying the download URL and the package name goes to one named receiver, and a toast naming
 * the app is posted when a name is given.
 */
package com.dorberio.launcher.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/*
非启动器自己安装应用，而是委托给其他应用
 */
public class OtherAppInstallUtil {

    public static void sendInstallInfo(Context context, String packName, String downUrl, String appName) {
        String LAUNCHER_CLICK_ACTION = "com.dorberio.other.app.install";
        Intent intent = new Intent(LAUNCHER_CLICK_ACTION);
        String actionPackName = "com.dorberio.qnauthapp.func.all";
        intent.setPackage(actionPackName);
        String className = "com.dorberio.qnauthapp.broadcast.LauncherKeyClickReceiver";
        ComponentName cn = new ComponentName(actionPackName, className);
        // setComponent pins the receiver class, so only that receiver gets the broadcast; appName
        // is not put into the extras.
        intent.setComponent(cn);
        intent.putExtra("download_path", downUrl);
        intent.putExtra("app_package", packName);
        context.sendBroadcast(intent);
        Log.d("OtherAppInstall", "send app install info");
        if (!TextUtils.isEmpty(appName)) {
            // Posting to the main Looper lets callers on any thread show the toast; a null or
            // empty appName skips it.
            Handler handler = new Handler(Looper.getMainLooper());
            final Context finalContext = context;
            handler.post(() -> Toast.makeText(finalContext, "正在下载: " + appName + ",请稍后", Toast.LENGTH_SHORT).show());
        }

    }
}
