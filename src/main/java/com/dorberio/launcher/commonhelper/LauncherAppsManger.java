/*
 * Decides which installed packages the launcher shows and loads app labels and icons. getAppInfos
 * walks every installed package. In system mode it keeps packages that have the system flag and
 * also appear in the model-adjusted show list from getSystemApps. Otherwise it keeps packages
 * without the system flag that are not named in the removal list from getDataRemoveApps.
 * isSystemApp and isSystemUpdateApp reuse these lists, and getPelrarenIcon looks up a replacement
 * icon bundled in assets.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.dorberio.launcher.R;
import com.dorberio.launcher.db.AppInfoBean;
import com.dorberio.library.utils.AssetsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LauncherAppsManger {
    private static final String PACKAGE_NAME_WPS = "cn.wps.moffice_i18n_TV";
    /**
     * Assets folder whose file names are package names, one icon per package.
     */
    private final static String PELRAREN_ICONS_PATH = "appicon";

    /**
     * Returns null when the package is not installed, because NameNotFoundException is only
     * logged; callers must check for null.
     */
    public static AppInfoBean getAppInfoWithPackageName(Context context, String mPackageName) {
        PackageManager packageManager = context.getPackageManager();
        AppInfoBean appInfoBean = null;
        try {
            ApplicationInfo packageInfo = packageManager.getApplicationInfo(mPackageName, PackageManager.GET_META_DATA);
            appInfoBean = new AppInfoBean(mPackageName, packageInfo.loadLabel(packageManager).toString(), packageInfo.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfoBean;
    }

    /**
     * Checks only the configured show list and not what is installed, so it can return true for a
     * package that is absent.
     */
    public static boolean isSystemUpdateApp(Context context, String packname) {
        List<String> systemApps = getSystemApps(context);
        return systemApps.contains(packname);
    }

    /**
     * Unlike isSystemUpdateApp, this also needs the package to be installed with the system flag,
     * and it rescans every installed package on each call.
     */
    public static boolean isSystemApp(Context context, String packname) {
        List<String> systemApps = getAppInfos(context, true);
        return systemApps.contains(packname);
    }

    public static List<String> getAppInfos(final Context context, boolean sysApp) {
        List<String> items = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        List<String> dataapos = getDataRemoveApps(context);
        List<String> sysapps = getSystemApps(context);

        // Retrieve all known applications.
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (int i = 0; i < packages.size(); i++) {
            PackageInfo pi = packages.get(i);
            ApplicationInfo appInfo = pi.applicationInfo;
            //是系统应用
            boolean isSysApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // A package on the show list that is installed without the system flag is left out in
            // system mode, and instead shows up in the non-system result unless it is on the
            // removal list.
            if (sysApp) {
                if (!isSysApp) {
                    continue;
                }
                if (sysapps.contains(pi.packageName)) {
                    String packageName = pi.packageName;
                    items.add(packageName);
                }
            } else { //除去系统应用
                //不是系统应用
                if (!isSysApp) {
                    if (!dataapos.contains(pi.packageName)) {
                        String packageName = pi.packageName;
                        items.add(packageName);
                    }
                }
            }
        }
        return items;
    }

    public static Bitmap getPelrarenIcon(Context mContext, String packname) {
        List<String> names = new ArrayList<>();
        try {
            // AssetManager.list gives bare file names, so the icon file name must equal the
            // package name exactly, with no extension.
            names = Arrays.asList(mContext.getAssets().list(PELRAREN_ICONS_PATH));
            if (names.contains(packname)) {
                Bitmap bitmap = AssetsUtil.getBitmap(mContext, PELRAREN_ICONS_PATH + File.separator + packname);
                return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // null means there is no bundled icon, or the assets folder could not be listed.
        return null;
    }

    /**
     * Starts from the systemshowapps resource array and edits it by device model; either of the
     * two model checks that call clear() empties the list whatever the earlier removals did.
     */
    private static List<String> getSystemApps(Context context) {
        List<String> allInfoList = new ArrayList<>();
        allInfoList.addAll(Arrays.asList(context.getResources().getStringArray(R.array.systemshowapps)));
        if (PelrarenDevice.isBusinessDeviceModel(context)) {
            // List.remove(Object) drops only the first match, so a duplicate entry in the resource
            // array would stay.
            allInfoList.remove(PACKAGE_NAME_WPS);
        }
        if (PelrarenDevice.isZ3S()) {
            allInfoList.remove("com.pelraren.remote_connection");
        }
        if (PelrarenDevice.isHJJ(context)) {
            allInfoList.clear();
        }
        if (PelrarenDevice.isZ4XChinataxnet()) {
            allInfoList.clear();
        }
        if (PelrarenDevice.isMultiLanguageModel())
            allInfoList.remove(PACKAGE_NAME_WPS);
        return allInfoList;
    }

    private static List<String> getDataRemoveApps(Context aContext) {
        List<String> allInfoList = new ArrayList<>();
        // Multi-language models read a separate removal array.
        int arrayRes = PelrarenDevice.isMultiLanguageModel() ? R.array.datarmoveapps_en : R.array.datarmoveapps;
        allInfoList.addAll(Arrays.asList(aContext.getResources().getStringArray(arrayRes)));

        return allInfoList;
    }

}
