/*
 * Opens system settings, the stock app-manager screen and a file browser. When no activity handles
 * the settings action, it asks a vendor settings service to show its window instead. App-manager
 * failures are reported with a short toast, while the settings fallback runs silently. The private
 * static helpers each take only a Context and start other fixed packages or the settings action on
 * their own.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;

public class FeilipuStartActivityPresenter implements IStartActivityBasePresenter {

    @Override
    public void startSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            // Fall back to the vendor settings service
            Intent intent = new Intent("com.tpv.intent.action.SettingService");
            intent.setPackage("com.tpv.setting");
            intent.putExtra("event_type", 1);
            intent.putExtra("name", "PhoneWindowManager");
            intent.putExtra("isHome", false);
            intent.putExtra("show", true);
            context.startService(intent);
        }

    }

    @Override
    public void startAppsManger(Context context) {
        try{
            Intent intent = new Intent();
            intent.setAction("android.intent.action.MAIN");
            intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(context, R.string.toast_open_apps_manger_error);
        }
    }

    @Override
    public void startSourceManger(Context context) {
        AppsManager.launchAPP(context, "com.xiaobaifile.tv");
    }


    private void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }


    private static void startWpAppsManger(Context context) {
        AppsManager.doStartApplicationWithPackageName(context, "com.cvte.tv.appstore");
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
