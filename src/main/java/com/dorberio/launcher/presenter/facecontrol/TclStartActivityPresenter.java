/*
 * Launches settings, the app manager and the media center for one device family. Settings go
 * through an explicit service intent, and the packages in APPS_MANGER_PACKAGE and
 * SOURCE_MANGER_PACKAGE are started by name through AppsManager, with no error handling in this
 * class.
 */
package com.dorberio.launcher.presenter.facecontrol;

import android.content.Context;
import android.content.Intent;

import com.dorberio.library.utils.AppsManager;

public class TclStartActivityPresenter implements IStartActivityBasePresenter {

    private static final String APPS_MANGER_PACKAGE = "com.tcl.appmarket2";
    private static final String SOURCE_MANGER_PACKAGE = "com.tcl.ui_mediaCenter";

    @Override
    public void startSettings(Context context) {
        // Ask the TCL settings service to show its settings window
        Intent intent = new Intent("com.tcl.settings.SHOW_WINDOW");
        // The explicit class name targets the window service, and the extras mark the request as
        // coming from the hotel menu and select the network category and Settings type.
        intent.setClassName( "com.tcl.settings", "com.tcl.settings.ShowWindowService");
        intent.putExtra("isFromHotelMenu", true);
        intent.putExtra("Catagory", "network");
        intent.putExtra("Type","Settings");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startService(intent);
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
