package com.dorberio.launcher.hotel.beans;

import java.io.Serializable;

/**
 * An entry of the bottom bar: its icon, title, the app or action it opens, and its type
 * ("touping", "app" or "advise").
 */
public class NavItemData implements Serializable {
    private android.graphics.drawable.Drawable icon;
    private String title;
    private String pkgName;
    private String type;
    private String action;

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }

    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

}
