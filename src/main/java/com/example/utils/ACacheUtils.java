/*
 * Saves strings in an ACache store and reads them back, filling in built-in JSON for a few keys
 * when nothing is stored. Every public call goes to the single store named by HOTEL_CACHE through
 * the private saveString and getString helpers, which call ACache.get each time. Objects are
 * turned into JSON with Gson before saving, and getCache substitutes a default only when the
 * stored value is null or empty.
 */
package com.example.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

public class ACacheUtils {
    /**
     * Fallback for MAIN_LOGO_DATA: an object with code, msg and a data object whose image points
     * into the app's assets.
     */
    private static final String TEST_MAIN_LOGO_DATA = "{\n"
            + "\"code\": 0,\n"
            + "\"msg\": \"success\",\n"
            + "\"data\":{\n"
            + "\"images\": \"file:///android_asset/pics/chang.png\",\n"
            + "\"images_md5\": \"74683766421ae8e4edf3225ba5576c7b\",\n"
            + "\"title\": \"酒店logo\",\n"
            + "\"version\": -1,\n"
            + "\"type\": \"30\"\n"
            + "}\n"
            + "}";

    /**
     * Fallback for MAIN_PAGE_DATA: a JSON array of seven entries, each with action, img, pkgName,
     * title and type fields.
     */
    private static final String TEST_MAIN_PAGE_DATA = "[{\"action\":\"com.qnbar.controlapp.HotelIntro\",\"img\":\"file:///android_asset/pics/yingshi.jpg\",\"pkgName\":\"com.qnbar.controlapp\",\"title\":\"影视中心\",\"type\":\"\"},{\"action\":\"\",\"img\":\"file:///android_asset/pics/dianshi.png\",\"pkgName\":\"hdpfans.com\",\"title\":\"电视直播\",\"type\":\"\"},{\"action\":\"\",\"img\":\"file:///android_asset/pics/zaixian.png\",\"pkgName\":\"com.xgimi.gimicinema\",\"title\":\"在线影视\",\"type\":\"\"},{\"action\":\"com.qnbar.controlapp.CallService\",\"img\":\"file:///android_asset/pics/music.png\",\"pkgName\":\"com.qnbar.controlapp\",\"title\":\"随心听\",\"type\":\"hotel-activity\"},{\"action\":\"\",\"img\":\"file:///android_asset/pics/jiudian.png\",\"pkgName\":\"\",\"title\":\"关于酒店\",\"type\":\"\"},{\"action\":\"\",\"img\":\"file:///android_asset/pics/fuwu.png\",\"pkgName\":\"\",\"title\":\"酒店服务\",\"type\":\"\"},{\"action\":\"\",\"img\":\"file:///android_asset/pics/zhoubian.png\",\"pkgName\":\"\",\"title\":\"周边景点\",\"type\":\"\"}]";

    /**
     * Fallback for SUGGESTION_DATA, whose data is an array holding one address string.
     */
    private static final String TEST_SUGESTION_DATA = "{\n"
            + "\"code\": 0,\n"
            + "\"msg\": \"success\",\n"
            + "\"data\":[\n"
            + "\"https://bz.service-test.example/static/wap/index.html?psn=XXXXXXXXXXXX\"\n"
            + "]\n"
            + "}";

    /**
     * Fallback for MAIN_PAGE_NAV_NAME_DATA: a JSON array of three titles.
     */
    private static final String TEST_MAIN_NAV_DATA = "[\"无线投屏\",\"应用中心\",\"意见反馈\"]";

    public static final String SUGGESTION_DATA = "sug_data";
    public static final String MAIN_LOGO_DATA = "main_logo_data";
    public static final String MAIN_PAGE_NAV_NAME_DATA = "nav_data";
    public static final String MAIN_PAGE_DATA = "main_page_data";
    public static final String WALL_PAPER_DATA = "wall_paper_data";

    public static final String HOTEL_CACHE = "hotel_cache";

    private static void saveString(Context mContext, String cacheName, String key, String value) {
        ACache mCache = ACache.get(mContext, cacheName);
        mCache.put(key, value);
    }

    private static String getString(Context mContext, String cacheName, String key) {
        ACache mCache = ACache.get(mContext, cacheName);
        String value = mCache.getAsString(key);
        return value;
    }

    public static void saveCache(Context mContext, String key, String value) {
        saveString(mContext, HOTEL_CACHE, key, value);
    }

    /**
     * A String argument typed as String picks the other overload and is saved raw, while one typed
     * as Object comes here and is stored as a quoted JSON string. A null value is saved as the
     * text null, which getCache then returns instead of a default.
     */
    public static void saveCache(Context mContext, String key, Object value) {
        Gson gson = new Gson();
        String strValue = gson.toJson(value);
        saveString(mContext, HOTEL_CACHE, key, strValue);
    }

    public static String getCache(Context mContext, String key) {
        String value = getString(mContext, HOTEL_CACHE, key);
        // Only a null or zero-length result triggers a fallback. WALL_PAPER_DATA and any key
        // without a case keep that empty result, and a null key throws NullPointerException at the
        // String switch.
        if(TextUtils.isEmpty(value)) {
            // return default
            switch (key) {
                case SUGGESTION_DATA:
                    value = TEST_SUGESTION_DATA;
                    Log.d("ACacheUtils", "return default main sug data");
                    break;
                case MAIN_LOGO_DATA:
                    value = TEST_MAIN_LOGO_DATA;
                    Log.d("ACacheUtils", "return default main logo data");
                    break;
                case MAIN_PAGE_DATA:
                    value = TEST_MAIN_PAGE_DATA;
                    Log.d("ACacheUtils", "return default main page data");
                    break;
                case MAIN_PAGE_NAV_NAME_DATA:
                    value = TEST_MAIN_NAV_DATA;
                    Log.d("ACacheUtils", "return default main nav data");
                    break;
            }
        }

        return  value;
    }

}
