/*
 * Opens a vendor settings package with the stock settings package as fallback and chooses the
 * app-manager screen by the build fingerprint. It also launches a vendor file manager package, and
 * failures show a short toast. The private static helpers take only a Context and start an
 * explorer package, another media package or the platform settings action.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;

public class MCStartActivityPresenter implements IStartActivityBasePresenter {

    @Override
    public void startSettings(Context context) {

        try {
            AppsManager.doStartApplicationWithPackageName(context, "com.mele.settings");
        } catch (Exception e) {
            // The toast appears before the fallback is tried, so the user sees the error even when
            // the stock settings app then opens.
            showToast(context, R.string.toast_open_settings_error);
            // The fallback is skipped when the stock settings package is not installed; a second
            // failure shows the toast again.
            if (AppsManager.isPackageInstalled(context, "com.android.settings")) {
                try {
                    AppsManager.doStartApplicationWithPackageName(context, "com.android.settings");
                } catch (Exception e1) {
                    e1.printStackTrace();
                    showToast(context, R.string.toast_open_settings_error);
                }
            }
        }
    }

    @Override
    public void startAppsManger(Context context) {
        try{
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            // HI3798MV300 boards ship their own settings app
            if (Build.FINGERPRINT.contains("HI3798MV300")){
                intent.setClassName("com.hisicbox.android.settings", "com.hisicbox.android.settings.Settings.ManageApplicationsActivity");
            } else {
                intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, R.string.toast_open_apps_manger_error);
        }
    }

    @Override
    public void startSourceManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, "com.mele.MeleFileManager");
    }


    private void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

    private static void startHisiAppsManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, "com.explorer");
    }

    private static void startWpSourceManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, "com.cvte.tv.media");
    }


    private static void startWpSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
