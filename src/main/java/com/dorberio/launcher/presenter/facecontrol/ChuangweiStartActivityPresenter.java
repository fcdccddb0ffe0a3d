/*
 * Opens the platform settings screen, the app-store package and the local-media package for one
 * device family, each through the shared start-presenter interface. Each call stands alone and
 * keeps no state.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.dorberio.library.utils.AppsManager;

public class ChuangweiStartActivityPresenter implements IStartActivityBasePresenter {

    private static final String APPS_MANGER_PACKAGE = "com.tianci.appstore";
    private static final String SOURCE_MANGER_PACKAGE = "com.tianci.localmedia";

    @Override
    public void startSettings(Context context) {
        // If no activity handles the settings action, startActivity throws; the stack trace is
        // printed and the user sees nothing.
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startAppsManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, APPS_MANGER_PACKAGE);
    }

    @Override
    public void startSourceManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, SOURCE_MANGER_PACKAGE);
    }
}
