/*
 * Turns a fixed list of app packages on or off by running a "pm enable" or "pm disable" shell
 * command for each one that is installed. Each of enablePackage and disablePackage starts its own
 * new thread. That thread walks defaultPackages in order, skips empty names and packages that are
 * not installed, and waits half a second after every command. Both methods return at once, without
 * waiting for the commands or reporting their results. So calling one right after the other lets
 * the two threads run side by side.
 */
package com.dorberio.launcher.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.utils.PreferencesUtils;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.ShellUtils;

import java.util.concurrent.Executors;

public class AppAbleUtil {
    /**
     * The package names both methods act on. An empty entry would be skipped rather than run as a
     * bare command.
     */
    private String defaultPackages[]={"com.dianshijia.newlive","com.ktcp.video","com.gitvdemo.video","com.hunantv.license"};


    public void enablePackage(Context context){
        Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                // The context is captured by the thread and used only for the installed check.
                for (String pkgName:defaultPackages){
                    if (!TextUtils.isEmpty(pkgName)){
                        if (AppsManager.isPackageInstalled(context, pkgName)){
                            ShellUtils.execCommand("pm enable "+pkgName,false);
                            try {
                                // The 500 ms pause spaces out commands. An interrupt is only
                                // printed, and the loop goes on to the next package.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }).start();

    }

    public void disablePackage(Context context){
        Executors.defaultThreadFactory().newThread(new Runnable() {
            @Override
            public void run() {
                for (String pkgName:defaultPackages){
                    if (!TextUtils.isEmpty(pkgName)){
                        if (AppsManager.isPackageInstalled(context, pkgName)){
                            ShellUtils.execCommand("pm disable "+pkgName,false);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }).start();
    }

    public void setDefaultPackages(Context context){
        String newPackageName = PreferencesUtils.getString(context, "open_self_app","");
    }

}
