/*
 * Holds shared constants: package and activity class names, venue and agent type codes, system
 * property keys with their expected values, cache and manifest meta-data keys, and analytics event
 * keys. Every member is static, so it is read as Constant.NAME and never instantiated for its
 * data.
 */
package com.dorberio.control.utils;

/**
 * 常量
 */

public class Constant {
    /**
     * Package names for the built-in modules; the LAUNCHER_ACTIVITY value below is a fully
     * qualified activity class name rather than a package.
     */
    public static final String MODEL_TV_LIVE = "com.dorberio.tvlive";
    public static final String MODEL_HDMI = "com.dorberio.hdmi";
    public static final String MODEL_APP_MANGER = "com.dorberio.appsmanger";
    public static final String MODEL_FEEDBACK = "com.dorberio.suggestion";
    public static final String LAUNCHER_ACTIVITY = "com.dorberio.launcher.mslauncher.LauncherActivity";

    /**
     * Agent type codes; the values are not consecutive (1, 2, 5, 7), so compare against these
     * constants rather than assuming a range.
     */
    public static final int AGENT_TYPE_CINEMA_FRANCHISED = 1; //加盟
    public static final int AGENT_TYPE_CINEMA_TECHNOLOGY = 2; //技术
    public static final int AGENT_TYPE_HOTEL = 5; //酒店
    public static final int AGENT_TYPE_FOOT_BATH = 7; //足浴

    public static final String GIMI_CAST_SCREEN  = "com.pelraren.wirelessscreen"; //万能投屏

    public static final String BUILD_TYPE_SKY_WORTH = "chuangwei"; //创维大厂
    public static final String BUILD_TYPE_HISI = "hisi"; //创维海思

    /**
     * Codes telling when a video ad plays: 1 before playback starts, 2 after the video ends.
     */
    public static final int VIDEO_AD_TYPE_LAUNCH_PRE = 1; //启动播放
    public static final int VIDEO_AD_TYPE_AFTER_VIDEO = 2; //片尾播放

    /**
     * QN_CINEMA and PACKAGE_CINEMA hold the same package name, so either one matches the same app.
     */
    public static final String QN_CINEMA = "com.pelraren.gimicinema"; // 影视

    public static final String PACKAGE_CINEMA = "com.pelraren.gimicinema"; // 影视
    public static final String PACKAGE_OTT = "com.ott.dorberio.onlinecinema"; // OTT 在线影视
    public static final String PACKAGE_OTT_PREMIERE = "com.ott.dorberio.onlinecinema.premiere"; // premiere
    /**
     * Activity class names in the cinema package; several player entries point to different
     * packages, so pairing a class with the package to launch it from must be done per entry.
     */
    public static final String CLASS_CINEMA_PRE_VIDEO = "com.pelraren.gimicinema.activity.VideoAdActivity.VideoAdActivity"; //预播视频
    public static final String CLASS_CINEMA_YB_DETAIL = "com.pelraren.gimicinema.activity.cinema.CloudCinemaDetailActivity"; // 影视详情

    public static final String CLASS_CINEMA_PLAYER_OLD = "com.pelraren.gimiplayer.activity.VideoPlayerActivity"; // 影视播放
    public static final String CLASS_CINEMA_PLAYER_VLC = "org.videolan.vlc.gui.video.VideoPlayerActivity"; // vlc 播放
    public static final String CLASS_CINEMA_PLAYER_ODM_OEM_V3 = "com.dorberio.player.activity.VideoPlayerActivity"; // 影视播放
    public static final String CLASS_CINEMA_PLAYER_HISI = "com.hisilicon.android.videoplayer.activity.VideoActivity"; //海思硬解
    public static final String CLASS_CINEMA_HOTEL_DETAIL= "com.pelraren.gimicinema.activity.OnlineDorberioMovieDetailActivity"; //酒店影视详情

    /**
     * Activity class names used for the OTT flows; the pre-video value here differs from
     * CLASS_CINEMA_PRE_VIDEO by one path segment.
     */
    public static final String CLASS_OTT_PRE_VIDEO = "com.pelraren.gimicinema.activity.VideoAdActivity"; //预播视频
    public static final String CLASS_OTT_DETAIL = "com.pelraren.gimicinema.activity.CloudCinemaDetailActivity"; // 影视详情
    public static final String CLASS_OTT_NEW_PLAYER = "com.pelraren.gimicinema.activity.NewVideoPlayActivity"; // 影视播放
    public static final String CLASS_OTT_PLAYER = "com.qnabr.mediaplayer.VideoPlayActivity"; // 影视播放
    public static final String CLASS_OTT_MG_PLAYER = "com.pelraren.gimicinema.activity.MgVideoPlayActivity"; // playactivity
    public static final String CLASS_OTT_VLC_PLAYER = "com.qnabr.mediaplayer.VLCPlayActivity"; // vlc 播放
    public static final String CLASS_OTT_PREMIERE_DETAIL = "com.pelraren.gimicinema.activity.PremiereMovieDetailActivity";//premiere详情

    /**
     * Cache key under which the third-party launcher configuration is stored.
     */
    public static final String ACACHE_KEY_THIRD_LAUNCHER_CONFIG = "third_launcher_config";

    /**
     * Keys read from manifest meta-data to decide which class blocks the HOME key, which package
     * is the third-party launcher, and whether BACK is blocked.
     */
    public static final String META_DATA_FORBID_HOME_CLASS = "forbid_home_class"; // 禁用 HOME 键指定的 class
    public static final String META_DATA_THIRD_PACKAGE_KEY = "third_launcher_package";
    public static final String META_DATA_NEED_FORBID_BACK_KEY = "forbid_back_key";

    /**
     * System property key plus default and storage keys for the access password and cached
     * third-party app data.
     */
    public static final String KEY_PROP_OTA_UPDATE = "persist.sys.pelraren.yb.ota.update";
    public static final String DEFAULT_PASSWORD = "LLDUR";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_CACHE_DATA = "third_app_data";

    public static final String KEY_POWER_ON = "pelraren_power_mode";

    /**
     * System property key whose value selects the device mode; YB_PROP_MOVIE through
     * YB_PROP_FAMILY are its expected values 2 to 5.
     */
    public static final String KEY_YB_PROP = "persist.sys.pelraren.yb";
    public static final int YB_PROP_MOVIE = 2;
    public static final int YB_PROP_HOTEL = 3;
    public static final int YB_PROP_FOOTBATH = 4;
    public static final int YB_PROP_FAMILY = 5;


    /**
     * Kept as a String because system property values are read as strings and compared to "1".
     */
    public static final String PROP_DEVICE_UNUSABLE = "1";

    //友盟key值
    public static String UMENG_EXTERNAL = "hub_external";
    /**
     * Unlike the other members these two keys are not final, so any code can reassign them at run
     * time.
     */
    public static String UMENG_APPCLICK = "app_click";

}
