/*
 * Plain holder for one adapter item: an id, an image URL, a title and a file type.
 */
package com.dorberio.launcher.hotel.beans;

public class ItemBean {
    public int id;
    public String imgUrl;
    public String title;
    public String fileType;

    public ItemBean() {

    }

    public ItemBean(int id, String imgUrl) {
        // The title is imgUrl from its last slash on, slash included, and fileType is empty; a
        // null imgUrl, or one with no slash, throws.
        this(id, imgUrl, imgUrl.substring(imgUrl.lastIndexOf("/")),"");
    }

    public ItemBean(int id, String imgUrl, String title,String filetype) {
        this.id = id;
        this.imgUrl = imgUrl;
        this.title = title;
        this.fileType = filetype;
    }
}
