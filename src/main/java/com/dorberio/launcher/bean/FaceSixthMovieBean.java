/*
 * Carries one movie entry: display text, a cover poster, a list of background images, a video URL
 * with its MD5 string, source and pricing identifiers, a score and an int type. The two
 * MOVIE_TYPE_ constants carry the values 1 and 2 named in the note on type. setType stores any int
 * without checking it against them. Every field has a plain getter and setter, and the only other
 * logic is toString.
 */
package com.dorberio.launcher.bean;

import java.util.List;

public class FaceSixthMovieBean {

    private String name;
    private String posterName;
    private String describe;
    private String coverPoster;
    private String videoUrl;
    private String videoMd5;

    /**
     * A bean whose type was never set reads 0, which matches neither constant, so code that
     * branches on these values needs a path for that case.
     */
    public static final int MOVIE_TYPE_OTT = 1;
    public static final int MOVIE_TYPE_PREMIERE = 2;

    /**
     * The list is stored and returned by reference, so changing the list returned by getImgBgList
     * changes this bean's list.
     */
    private List<String> imgBgList;
    private String qfSn;
    private String sourceSn;
    private String priceType;
    private String resource_type;
    /**
     * score and priceType are Strings, so any numeric comparison needs the caller to parse them
     * first.
     */
    private String score;
    private int type; // 1-ott视频  2-首映


    @Override
    public String toString() {
        // Labels the output OttMovieUniversal. It prints only the fields listed here and leaves
        // out videoMd5, score and type.
        return "OttMovieUniversal{" +
                "name='" + name + '\'' +
                ", posterName='" + posterName + '\'' +
                ", describe='" + describe + '\'' +
                ", coverPoster='" + coverPoster + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", imgBgList=" + imgBgList +
                ", qfSn='" + qfSn + '\'' +
                ", sourceSn='" + sourceSn + '\'' +
                ", priceType='" + priceType + '\'' +
                ", resource_type='" + resource_type + '\'' +
                '}';
    }

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResource_type() {
        return resource_type;
    }

    public void setResource_type(String resource_type) {
        this.resource_type = resource_type;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSourceSn() {
        return sourceSn;
    }

    public void setSourceSn(String sourceSn) {
        this.sourceSn = sourceSn;
    }

    public String getQfSn() {
        return qfSn;
    }

    public void setQfSn(String qfSn) {
        this.qfSn = qfSn;
    }

    public String getPosterName() {
        return posterName;
    }

    public void setPosterName(String posterName) {
        this.posterName = posterName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<String> getImgBgList() {
        return imgBgList;
    }

    public void setImgBgList(List<String> imgBgList) {
        this.imgBgList = imgBgList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverPoster() {
        return coverPoster;
    }

    public void setCoverPoster(String coverPoster) {
        this.coverPoster = coverPoster;
    }
}
