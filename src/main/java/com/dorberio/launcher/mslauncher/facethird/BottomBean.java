/*
 * Holds one bar entry's image URL and name as mutable fields with plain accessors; nothing is
 * checked, so both stay null until set.
 */
package com.dorberio.launcher.mslauncher.facethird;

/**
 * An entry of face 3's bottom bar.
 */
public class BottomBean {
    private String imageUrl;
    private String name;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
