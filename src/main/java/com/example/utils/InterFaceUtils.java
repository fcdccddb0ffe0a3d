/*
 * String ids for the entry (入驻) introduction pages, in an older short set and a newer set, plus
 * the category names used for statistics. getType folds every known id, old or new, into one
 * category string and passes anything else through unchanged, so callers can report ids of either
 * generation under one name.
 */
package com.example.utils;

/**
 * 目的 ：豆子里面一些常量
 */
public class InterFaceUtils {
    //旧版本添加id
    /** 电影院入驻介绍 */
    public static final String OPEN_CINEMA_ZYU = "33";
    /** 音乐入驻介绍 */
    public static final String OPEN_MUSIC_ZYU = "34";
    /** 直播入驻介绍 */
    public static final String OPEN_ZHIBO_ZYU = "32";
    /** 超级影视入驻介绍 */
    public static final String OPEN_TV_ZYU = "31";
    /** 入驻应用商店活动介绍 */
    public static final String ZYU_INTRODUCE_OLD = "38";
    /** 入驻应用宝活动介绍 */
    public static final String OPEN_YB_APP_ZYU = "35";
    /** 入驻酒店活动介绍 */
    public static final String HOTEL_INTRODUCE = "1";
    /** 入驻掌淘活动介绍 */
    public static final String ZUYU_INTRODUCE = "41";

    //新版本添加
    /** 入驻影院Id */
    public static final String OPEN_CINEMA_NEW = "6001";
    /** 入驻音乐 */
    public static final String OPEN_MUSIC_NEW = "7001";
    /** 入驻直播 */
    public static final String OPEN_ZHIBO_NEW = "8001";
    /** 入驻应用商店 */
    public static final String OPEN_TV_NEW = "9001";
    /** 入驻应用宝 */
    public static final String OPEN_YB_APP_NEW = "10001";
    /** 入驻掌淘 */
    public static final String ZUYU_INTRODUCE_NEW = "41001";
    /** 入驻影院Id */
    public static final String OPEN_CINEMA_ZYU_NEW = "33001";
    /** 入驻音乐 */
    public static final String OPEN_MUSIC_ZYU_NEW = "34001";
    /** 入驻直播 */
    public static final String OPEN_ZHIBO_ZYU_NEW = "32001";
    /** 入驻应用商店 */
    public static final String OPEN_TV_ZYU_NEW = "31001";
    /** 入驻应用宝 */
    public static final String OPEN_YB_APP_ZYU_NEW = "35001";
    /** 入驻酒店活动介绍 */
    public static final String HOTEL_INTRODUCE_NEW = "1001";


    /**入驻应用商店活动*/
    public static final String ZYU_INTRODUCE_NEW = "19005";

    /**
     * 原本type  修改成统计要求的
     */
    public static String getType(String type) {
        // For example, "33001", "6001" and "6" all give "cinema", while "38" and "19005" match no
        // case and come back as given.
        String result = null;
        // Switching on a String throws NullPointerException when type is null. Case labels must
        // stay distinct compile-time constants, so a new constant whose value equals an existing
        // label will not compile here.
        switch (type) {
            case "33":
            case "33001":
            case "6001":
            case OPEN_CINEMA:
                result = CINEMA;
                break;
            case "34":
            case "34001":
            case "7001":
            case OPEN_MUSIC:
                result = MUSIC;
                break;
            case "32":
            case "32001":
            case "8001":
            case OPEN_ZHIBO:
                result = ZHIBO;
                break;
            case "31":
            case "31001":
            case "9001":
            case OPEN_TV:
                result = TV;
                break;
            case "35":
            case "35001":
            case "10001":
            case OPEN_YB_APP:
                result = YB_APP;
                break;
            // The hotel ids ("1", "1001") and the 41/41001 pair all end in the same INTRODUCE
            // value.
            case "1001":
            case HOTEL_INTRODUCE:
                result = INTRODUCE;
                break;
            case "41001":
            case ZUYU_INTRODUCE:
                result = INTRODUCE;
                break;
            default:
                result = type;
                break;
        }
        return result;
    }

    /**统计用类型*/
    public static final String CINEMA = "cinema";
    public static final String MUSIC = "music";
    public static final String ZHIBO = "zhibo";
    public static final String TV = "tv";
    public static final String YB_APP = "yb_app";
    public static final String INTRODUCE = "introdce";
    /**
     * These short ids are used as case labels in getType alongside the literals.
     */
    public static final String OPEN_CINEMA = "6";
    public static final String OPEN_MUSIC = "7";
    public static final String OPEN_ZHIBO = "8";
    public static final String OPEN_TV = "9";
    public static final String OPEN_YB_APP = "10";
    /**
     * getType has no case for this value, so it passes through unchanged.
     */
    public static final String OPEN_APP = "open_app";

}
