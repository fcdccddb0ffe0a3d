/*
 * Static helpers over the package manager and the activity manager. Each launch method builds an
 * Intent and hands it to one shared start routine, which adds the new-task flag and turns any
 * failure into false instead of throwing. Lookup methods turn a missing package into a fixed value
 * (false, "", -1 or null). The listing methods build AppInfo objects from the installed packages
 * and can skip system apps.
 */
package com.dorberio.library.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.dorberio.library.beans.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts apps and answers what is installed and on top.
 */
public class AppsManager {
    private static final String TAG = "AppsManager";

    public static class TopActivityInfo {
        public String packageName;
        public String topActivityName;

        public String getPackageName() {
            return packageName;
        }

        public String getTopActivityName() {
            return topActivityName;
        }
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        // Null or empty names are rejected before the package manager is asked; an unknown name
        // throws NameNotFoundException, which is read here as not installed.
        if (pkg == null || pkg.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the launch activity of the package; false when it has none or cannot start.
     */
    public static boolean launchAPP(Context context, String pkg) {
        if (pkg == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            // Apps with only a TV launcher entry have no normal launch intent, so the leanback
            // intent is tried second.
            intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(pkg);
        }
        if (intent == null) {
            Log.d(TAG, "no launch intent for " + pkg);
            return false;
        }
        return start(context, intent);
    }

    public static boolean doStartApplicationWithPackageName(Context context, String pkg) {
        return launchAPP(context, pkg);
    }

    public static boolean launchActivity(Context context, String pkg, String activityClass) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // ACTION_MAIN with an explicit component targets that exact activity; a wrong package or
        // class fails inside start and gives false.
        intent.setComponent(new ComponentName(pkg, activityClass));
        return start(context, intent);
    }

    public static boolean launchAction(Context context, String action) {
        return start(context, new Intent(action));
    }

    /**
     * Opens a TV app's page by its action, with the page index and whether it opens full screen.
     */
    public static boolean startTV(Context context, String action, int index, boolean fullScreen) {
        Intent intent = new Intent(action);
        // The page index and the full-screen flag travel as extras under these keys, for the
        // activity that handles the action.
        intent.putExtra("index", index);
        intent.putExtra("fullScreen", fullScreen);
        return start(context, intent);
    }

    private static boolean start(Context context, Intent intent) {
        // The new-task flag lets a non-activity context, such as the application, start
        // activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "start failed: " + intent, e);
            return false;
        }
    }

    public static TopActivityInfo getTopActivityInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for; null comes back when there is no task or it has
        // no top activity.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        TopActivityInfo info = new TopActivityInfo();
        info.packageName = tasks.get(0).topActivity.getPackageName();
        info.topActivityName = tasks.get(0).topActivity.getClassName();
        return info;
    }

    public static String getTopAppInfo(Context context) {
        TopActivityInfo info = getTopActivityInfo(context);
        // Falls back to "" so callers can compare strings without a null check.
        return info == null ? "" : info.packageName;
    }

    public static String getTopActivities(Context context) {
        TopActivityInfo info = getTopActivityInfo(context);
        return info == null ? "" : info.topActivityName;
    }

    /**
     * Installed apps that are not system apps.
     */
    public static List<AppInfo> getThirdApp(Context context) {
        List<AppInfo> list = new ArrayList<>();
        // The results are copied into a new list, which the caller may change freely.
        for (AppInfo info : getApps(context, true)) {
            list.add(info);
        }
        return list;
    }

    public static List<AppInfo> getAllApk(Context context) {
        return getApps(context, false);
    }

    private static List<AppInfo> getApps(Context context, boolean thirdOnly) {
        PackageManager pm = context.getPackageManager();
        List<AppInfo> list = new ArrayList<>();
        for (PackageInfo p : pm.getInstalledPackages(0)) {
            ApplicationInfo ai = p.applicationInfo;
            // Packages without application info are skipped; with thirdOnly, so are those flagged
            // as system apps.
            if (ai == null || (thirdOnly && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.setPkgName(p.packageName);
            info.setAppLabel(String.valueOf(ai.loadLabel(pm)));
            info.setVersionName(p.versionName);
            info.setVersionCode(p.versionCode);
            // Label and icon are loaded for every package, so listing all apps costs one load of
            // each per package.
            info.setAppIcon(ai.loadIcon(pm));
            list.add(info);
        }
        return list;
    }

    public static String getAppVersionName(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getAppVersion(Context context, String pkg) {
        try {
            return context.getPackageManager().getPackageInfo(pkg, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 stands for a package that is not installed.
            return -1;
        }
    }

    public static String getAppName(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        try {
            return String.valueOf(pm.getApplicationInfo(pkg, 0).loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Drawable getAppIcon(Context context, String pkg) {
        try {
            return context.getPackageManager().getApplicationIcon(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            // Gives null when the package is unknown, so callers must check before drawing it.
            return null;
        }
    }
}
