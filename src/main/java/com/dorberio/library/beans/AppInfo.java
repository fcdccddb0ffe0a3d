/*
 * Holds one installed package's label, package name, version name, version number and icon as
 * plain fields. AppsManager's listing methods fill one per package from the package manager, and
 * nothing here checks the values.
 */
package com.dorberio.library.beans;

import android.graphics.drawable.Drawable;

/**
 * An installed app as the app lists show it.
 */
public class AppInfo {
    private String appLabel;
    private String pkgName;
    private String versionName;
    /**
     * The integer version number the package manager reports, kept apart from the display
     * versionName.
     */
    private int versionCode;
    private Drawable appIcon;

    public String getAppLabel() {
        return appLabel;
    }

    public void setAppLabel(String appLabel) {
        this.appLabel = appLabel;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }
}
