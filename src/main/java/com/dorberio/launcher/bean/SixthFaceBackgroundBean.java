/*
 * Describes one background as a video URL with its MD5 string, a list of image strings and an int
 * defaultBgResId. It has plain getters and setters and no other logic.
 */
package com.dorberio.launcher.bean;

import java.util.List;

/**
 *功能:第六面背景
 */
public class SixthFaceBackgroundBean {

    private String videoMd5;
    private String videoUrl;
    private List<String> imgList;
    /**
     * Starts at 0 until setDefaultBgResId is called, and no accessor checks the value.
     */
    private int defaultBgResId;

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getDefaultBgResId() {
        return defaultBgResId;
    }

    public void setDefaultBgResId(int defaultBgResId) {
        this.defaultBgResId = defaultBgResId;
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

}
