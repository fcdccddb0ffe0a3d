/*
 * Reads values from the meta-data block of this app's own manifest entry, returning the caller's
 * default when a key is absent or when the package lookup throws NameNotFoundException.
 */
package com.dorberio.launcher.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaDataUtil {

    public static String getAppMetaDataString(Context context, String keyName, String stringDefaultValue) {
        try {
            // Queries the running app's own package name, asking for meta-data so that
            // appInfo.metaData is populated.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString(keyName, stringDefaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return stringDefaultValue;
    }
    /**
     * Boolean counterpart of getAppMetaDataString with the same lookup and fallback.
     */
    public static boolean getAppMetaDataBoolean(Context context, String keyName, boolean booleanDefaultValue) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getBoolean(keyName, booleanDefaultValue);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return booleanDefaultValue;
    }
}
