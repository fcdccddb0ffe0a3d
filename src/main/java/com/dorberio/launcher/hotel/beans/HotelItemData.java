/*
 * One tile of the hotel page: a title string and an image string, kept as set with no checks, and
 * Serializable so it can travel in an Intent or Bundle.
 */
package com.dorberio.launcher.hotel.beans;

import java.io.Serializable;

/**
 * A tile of the hotel page.
 */
public class HotelItemData implements Serializable {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
