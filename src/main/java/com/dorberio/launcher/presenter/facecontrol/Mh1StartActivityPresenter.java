/*
 * Requests settings from a service in the new settings package and launches the app-manager
 * package through AppsManager. It opens the file manager through its launch intent only when one
 * exists, and keeps no state between calls.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorberio.library.utils.AppsManager;

public class Mh1StartActivityPresenter implements IStartActivityBasePresenter {
    private static final String APPS_MANGER_PACKAGE = "com.gimiapp";
    private static final String GIMI_OLD_SETTINGS_PACKAGE = "com.android.settings";
    private static final String GIMI_NEW_SETTINGS_PACKAGE = "com.android.newsettings";
    private static final String SOURCE_PACKAGE = "com.pelraren.filemanager";

    @Override
    public void startSettings(Context context) {
        Log.d("GimiStartActivity", "startSettings");
        // Settings are shown by a service in the new settings package
        Intent intent = new Intent("com.pelraren.settings.SETTINGS");
        intent.setPackage(GIMI_NEW_SETTINGS_PACKAGE);

        // startService is not guarded, so a failure to start the service reaches the caller.
        context.startService(intent);
    }

    @Override
    public void startAppsManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, APPS_MANGER_PACKAGE);
    }

    @Override
    public void startSourceManger(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SOURCE_PACKAGE);
        // A null launch intent means the package has no launcher entry, and the call then does
        // nothing.
        if (intent != null){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
