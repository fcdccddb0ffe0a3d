package com.dorberio.launcher.db;

import android.graphics.drawable.Drawable;

/**
 * An app or folder of the app folders: its package, name, icon, title (the folder it is in),
 * background colour and whether it is liked.
 */
public class AppInfoBean {
    private String pkgname;
    private String appname;
    private Drawable icon;
    private String title;
    private int color;
    private boolean like;

    public AppInfoBean() {
    }

    public AppInfoBean(String pkgname) {
        this.pkgname = pkgname;
    }

    public AppInfoBean(String pkgname, String appname, Drawable icon) {
        this.pkgname = pkgname;
        this.appname = appname;
        this.icon = icon;
    }

    public String getPkgname() {
        return pkgname;
    }

    public String getAppname() {
        return appname;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean getLike() {
        return like;
    }
}
