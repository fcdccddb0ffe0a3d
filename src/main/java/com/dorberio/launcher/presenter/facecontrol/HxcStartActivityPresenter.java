/*
 * Opens the platform settings action, the TV settings app list through an explicit component, and
 * the file explorer named by SOURCE_MANGER_PACKAGE. Settings and app-manager failures surface as a
 * short toast, and the file explorer launch is left to AppsManager.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;

public class HxcStartActivityPresenter implements IStartActivityBasePresenter {

    private static final String SOURCE_MANGER_PACKAGE = "net.micode.fileexplorer";

    @Override
    public void startSettings(Context context) {
        try{
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, R.string.toast_open_settings_error);
        }
    }

    @Override
    public void startAppsManger(Context context) {
        try{
            // MAIN plus LAUNCHER with an explicit ComponentName targets the apps activity of the
            // TV settings package directly. If that activity is absent, startActivity throws and
            // the toast is shown.
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.LAUNCHER");
            ComponentName cn = new ComponentName("com.android.tv.settings", "com.android.tv.settings.device.apps.AppsActivity");
            intent.setComponent(cn);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, R.string.toast_open_apps_manger_error);
        }
    }

    @Override
    public void startSourceManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, SOURCE_MANGER_PACKAGE);
    }


    private void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

}
