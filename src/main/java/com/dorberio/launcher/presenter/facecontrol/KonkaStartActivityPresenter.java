/*
 * Opens a vendor settings activity through a custom action and an explicit component, the stock
 * app-manager screen, and a multimedia activity through AppsManager.launchActivity. Only the
 * app-manager path catches failures and shows a toast.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dorberio.launcher.R;
import com.dorberio.library.utils.AppsManager;

public class KonkaStartActivityPresenter implements IStartActivityBasePresenter {

    @Override
    public void startSettings(Context context) {
        // Both the component and the SHOW_MENU action are set, so the intent is explicit; with no
        // try around startActivity, a missing component throws to the caller.
        ComponentName cn = new ComponentName("com.konka.tvsettings",
                "com.konka.settingcenter.settings.view.MainSettingsActivity");
        Intent intent = new Intent("com.konka.tvsettings.action.SHOW_MENU");
        intent.setComponent(cn);
        context.startActivity(intent);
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
        AppsManager.launchActivity(context, "com.konka.multimedia", "com.konka.multimedia.view.MainActivity");
    }


    private void showToast(Context context, int id) {
        Toast.makeText(context, id, Toast.LENGTH_SHORT).show();
    }

}
