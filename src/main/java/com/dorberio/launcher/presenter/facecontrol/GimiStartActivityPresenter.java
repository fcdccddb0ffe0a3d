/*
 * Launches settings, an app manager and a file manager, mostly by looking up each package's launch
 * intent. Settings tries the new settings package first and, on any exception, the old one. The
 * file manager is started only when a launch intent exists.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dorberio.library.utils.AppsManager;

public class GimiStartActivityPresenter implements IStartActivityBasePresenter {

    private static final String APPS_MANGER_PACKAGE = "com.gimiapp";
    private static final String GIMI_OLD_SETTINGS_PACKAGE = "com.android.settings";
    private static final String GIMI_NEW_SETTINGS_PACKAGE = "com.android.newsettings";
    private static final String SOURCE_PACKAGE = "com.pelraren.filemanager";

    @Override
    public void startSettings(Context context) {
        Log.d("GimiStartActivity", "startSettings");
        try {
            // getLaunchIntentForPackage returns null for a package with no launcher entry, so
            // addFlags then throws and control moves to the catch, which is how the old package
            // gets tried.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(GIMI_NEW_SETTINGS_PACKAGE);
            // FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // New settings app missing: try the old one
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(GIMI_OLD_SETTINGS_PACKAGE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void startAppsManger(Context context) {

        AppsManager.doStartApplicationWithPackageName(context, APPS_MANGER_PACKAGE);
    }

    @Override
    public void startSourceManger(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(SOURCE_PACKAGE);
        if (intent != null){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
