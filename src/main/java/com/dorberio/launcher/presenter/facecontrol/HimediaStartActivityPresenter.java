/*
 * Picks the first installed of two vendor settings packages, or otherwise the stock settings
 * package. It opens the stock app-manager screen, with a vendor app manager as fallback. The
 * source manager prefers an installed media-center entrance and otherwise launches a generic file
 * browser, with install checks and launches all going through AppsManager.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;

import com.dorberio.library.utils.AppsManager;

public class HimediaStartActivityPresenter implements IStartActivityBasePresenter {

    private static final java.lang.String SETTING_ANDROID = "com.android.settings";
    private static final java.lang.String SETTING_PACKAGE = "com.android.hisiliconsetting";
    private static final java.lang.String SETTING_PACKAGE_2 = "com.hitv.tv.settings";
    private static final java.lang.String NEW_APPS_MANGER_PACKAGE = "com.hitv.newappmanager";

    @Override
    public void startSettings(Context context) {

        // Order matters: SETTING_PACKAGE wins over SETTING_PACKAGE_2 when both are installed, and
        // SETTING_ANDROID is launched without an install check.
        if (AppsManager.isPackageInstalled(context, SETTING_PACKAGE)) {
                AppsManager.doStartApplicationWithPackageName(context, SETTING_PACKAGE);
        } else if (AppsManager.isPackageInstalled(context, SETTING_PACKAGE_2)) {
                AppsManager.doStartApplicationWithPackageName(context, SETTING_PACKAGE_2);
        } else {
            AppsManager.doStartApplicationWithPackageName(context, SETTING_ANDROID);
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
            // Reached only when the explicit ManageApplications component cannot be started.
            AppsManager.doStartApplicationWithPackageName(context, NEW_APPS_MANGER_PACKAGE);
        }
    }

    @Override
    public void startSourceManger(Context context) {
        if (AppsManager.isPackageInstalled(context, "com.himedia.mediacenterentrance")) {
            AppsManager.doStartApplicationWithPackageName(context, "com.himedia.mediacenterentrance");
        } else {
            AppsManager.launchAPP(context, "com.xiaobaifile.tv");
        }
    }
}
