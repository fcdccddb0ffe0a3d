/*
 * Pairs a list of picture strings with one int showTime, a single duration shared by the whole
 * list rather than one per picture.
 */
package com.dorberio.launcher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The boot pictures and how many seconds they show.
 */
public class BootPage implements Serializable {
    private List<String> imgList;
    /**
     * 0 when never set.
     */
    private int showTime;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

}
