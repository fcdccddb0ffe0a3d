/*
 * Default start presenter. It compares the build product name from QnDeviceUtils against fixed
 * strings to choose a settings entry and a file browser, and uses generic targets when nothing
 * matches. The product name is read again for each comparison, and the literal sits on the left of
 * equals, so a null name matches nothing and reaches the final branch. On the generic settings and
 * app-manager paths a failure shows a short toast instead of crashing.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;

public class CommonStartActivityPresenter implements IStartActivityBasePresenter {
    @Override
    public void startSettings(Context context) {
        // Pick the settings entry by the device's build product name
        if ("Hi3751V352F_3A010_885_2HDMI_2USB_1AV_RJ45_ANALOGAMP_1G_8G_FHD_AIC8800_RG_China"
                .equals(QnDeviceUtils.getBuildProductName())) {
            // This start uses a custom action with no try around it, so a missing handler throws
            // to the caller.
            Intent intent = new Intent("android.intent.action.LCSetting");
            context.startActivity(intent);
        } else if ("xmen".equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.doStartApplicationWithPackageName(context, "com.xiaomi.mitv.settings");
        } else if ("stvs9".equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.launchAPP(context, "com.droidlogic.tv.settings");
        } else {
            // This is the generic fallback for unlisted products, including an empty or null
            // product name; a toast appears if no activity resolves the settings action.
            try{
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                showToast(context, R.string.toast_open_settings_error);
            }
        }
    }

    @Override
    public void startAppsManger(Context context) {
        try{
            // This is an explicit component in the stock settings package; if that class is
            // absent, startActivity throws and the toast reports it.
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
        // Pick the file browser by the device's build product name
        if ("xmen".equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.launchActivity(context, "com.xiaomi.mitv.mediaexplorer",
                    "com.xiaomi.mitv.mediaexplorer.NewScraperMainEntryActivity");
        } else if ("VIDAA_TV".equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.launchAPP(context, "com.jamdeo.tv.mediacenter");
        } else if ("Hi3751V352F_3A010_885_2HDMI_2USB_1AV_RJ45_ANALOGAMP_1G_8G_FHD_AIC8800_RG_China"
                .equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.launchActivity(context, "com.lcgx.home", "com.lc.browser.activity.FileBrowserActivity");
        } else if ("stvs9".equals(QnDeviceUtils.getBuildProductName())) {
            AppsManager.launchAPP(context, "com.droidlogic.FileBrower");
        } else {
            // Any product name not matched above, null included, launches this file browser.
            AppsManager.launchAPP(context, "com.xiaobaifile.tv");
        }
    }



    private void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

}
