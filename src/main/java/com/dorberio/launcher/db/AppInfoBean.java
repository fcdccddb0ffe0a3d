package com.dorberio.launcher.db;

import android.graphics.drawable.Drawable;

/**
 * An app or folder of the app folders: its package, name, icon, title (the folder it is in),
 * background colour, whether it is liked and its place in the grid.
 */
public class AppInfoBean {
    private String pkgname;
    private String appname;
    private Drawable icon;
    private String title;
    private int color;
    private int like;
    private int cellIndex;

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

    /** 1 when the app is liked. */
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    /** Its place in the app folder's grid. */
    public int getCellIndex() {
        return cellIndex;
    }
}
