/*
 * Fetches per-interface font color and font size settings from the server, caches them as strings
 * in ACache, and serves them back with defaults of white and 26. requestModelNameSettings posts
 * the device pid as "psn", compares each returned entry against the cached values for interface 1
 * or 2, and writes only the values that differ. The caller's TextChangeCallback fires once when
 * any value changed, after which the getters read the fresh values. The getters never touch the
 * network, so before the first successful response they return the defaults.
 */
package com.dorberio.launcher.hotel.presenters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.AppConfig;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModelNameSetPresenter {

    /**
     * Appended to AppConfig.baseUrl to form the POST endpoint for the font settings request.
     */
    private static final String REQUEST_MODEL_NAME_SETTING = "/bz-mix/bz/projector/font/face/get";

    /**
     * Matched against each response entry's "type" field to pick which interface's cache keys an
     * entry updates.
     */
    private static final int INTERFACE_TYPE_1 = 1;
    private static final int INTERFACE_TYPE_2 = 2;

    /**
     * ACache keys shared by the request method and the getters; every value under them is stored
     * as a String.
     */
    public static final String KEY_COLOR_INTERFACE_1 = "key_interface_color_1";
    public static final String KEY_COLOR_INTERFACE_2 = "key_interface_color_2";
    public static final String KEY_TEXT_SIZE_INTERFACE_1 = "key_text_size_interface_1";
    public static final String KEY_TEXT_SIZE_INTERFACE_2 = "key_text_size_interface_2";
    public static final String DEFAULT_COLOR_STR = "#ffffff";
    public static final int DEFAULT_COLOR = Color.WHITE;
    public static final float DEFAULT_TEXT_SIZE = 26;

    /**
     * Returns at once; the cache is updated and the callback run later, inside the
     * OkHttpClientManager response callback.
     */
    public void requestModelNameSettings(final Context context, final TextChangeCallback changeCallback) {
        String psn = QnSystemInfoUtils.getPid();
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("psn",psn);
        String url = AppConfig.baseUrl + REQUEST_MODEL_NAME_SETTING;
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // A network error is only logged, so the cache keeps its previous values and the
                // callback is not called.
                Log.d("ModelNamePresenter","exception: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("ModelNamePresenter",jsonObject.toString());
                    ACache cache = ACache.get(context);
                    // Responses whose "code" is not 0 are ignored without logging, leaving the
                    // cache untouched.
                    if (jsonObject.getInt("code") == 0) {
                        // Collects changes across all entries using non-short-circuit |, so one
                        // callback covers any number of updated values.
                        boolean change = false;
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for(int i = 0;i < jsonArray.length();i ++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            //获取到字符颜色
                            String color = object.getString("font_color");
                            //获取到字号大小
                            float textSize = object.getInt("font_size");
                            // font_color and font_size are read before this check, so an entry
                            // missing either throws JSONException even when its type is neither 1
                            // nor 2; such entries are otherwise ignored.
                            if (object.getInt("type") == INTERFACE_TYPE_1) {
                                //判断颜色是否需要存储
                                boolean isColorNeedChange = !color.equals(cache.getAsString(KEY_COLOR_INTERFACE_1));
                                // With nothing cached, getAsString gives null and equals(null) is
                                // false, so the first response stores the color.
                                if (isColorNeedChange) {
                                    cache.put(KEY_COLOR_INTERFACE_1, color);
                                }
                                // A missing or unparseable cached size makes parseFloat throw,
                                // which is caught and leaves 0; a server size of 0 then counts as
                                // unchanged and is not stored.
                                float old1 = 0;
                                try {
                                     old1 = Float.parseFloat(cache.getAsString(KEY_TEXT_SIZE_INTERFACE_1));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //判断字号是否需要存储
                                boolean isSizeNeedChange = (old1 != textSize);
                                if (isSizeNeedChange) {
                                    // String.valueOf turns a size of 26 into "26.0", which parses
                                    // back to 26.0, so an identical later response reports no
                                    // change.
                                    cache.put(KEY_TEXT_SIZE_INTERFACE_1, String.valueOf(textSize));
                                }
                                change = change | isColorNeedChange | isSizeNeedChange;
                            }
                            // Same comparison and storing logic as above, using the interface 2
                            // keys.
                            if (object.getInt("type") == INTERFACE_TYPE_2) {
                                boolean isColorNeedChange = !color.equals(cache.getAsString(KEY_COLOR_INTERFACE_2));
                                if (isColorNeedChange) {
                                    cache.put(KEY_COLOR_INTERFACE_2, color);
                                }
                                float old2 = 0;
                                try {
                                    old2 = Float.parseFloat(cache.getAsString(KEY_TEXT_SIZE_INTERFACE_2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                boolean isSizeNeedChange = (old2 != textSize);
                                if (isSizeNeedChange) {
                                    cache.put(KEY_TEXT_SIZE_INTERFACE_2, String.valueOf(textSize));
                                }
                                change = change | isColorNeedChange | isSizeNeedChange;
                            }
                        }
                        Log.d("ModelNamePresenter", "finish");
                        // The callback runs only when at least one color or size was written.
                        if (change) {
                            changeCallback.onResult();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },param);
    }

    //获取界面1字符颜色
    public int getFace1TextColor(Context context) {
        return getTextColor(context,INTERFACE_TYPE_1);
    }

    //获取界面2字符颜色
    public int getFace2TextColor(Context context) {
        return getTextColor(context,INTERFACE_TYPE_2);
    }

    /**
     * Returns the cached string as-is without checking that it parses as a color, unlike
     * getTextColor; falls back to "#ffffff".
     */
    public String getFace2TextStringColor(Context context) {
        String color = ACache.get(context).getAsString(KEY_COLOR_INTERFACE_2);
        if (color == null) {
            color = DEFAULT_COLOR_STR;
        }
        return color;
    }

    //获取界面1字符大小
    public float getFace1TextSize(Context context) {
        return getTextSize(context,INTERFACE_TYPE_1);
    }

    //获取界面2字符大小
    public float getFace2TextSize(Context context){
        return getTextSize(context,INTERFACE_TYPE_2);
    }

    public float getTextSize(Context context, int type) {
        // Any type other than 1 reads the interface 2 key; an absent or empty value gives 26.
        String size = ACache.get(context).getAsString(type == INTERFACE_TYPE_1 ? KEY_TEXT_SIZE_INTERFACE_1 : KEY_TEXT_SIZE_INTERFACE_2);
        if (!TextUtils.isEmpty(size)) {
            return Float.parseFloat(size);
        }
        return DEFAULT_TEXT_SIZE;
    }

    /**
     * Color.parseColor turns "#ff0000" into 0xFFFF0000; a cached string it rejects falls back to
     * Color.WHITE.
     */
    public int getTextColor(Context context, int type) {
        String color = ACache.get(context).getAsString(type == INTERFACE_TYPE_1 ? KEY_COLOR_INTERFACE_1 : KEY_COLOR_INTERFACE_2);
        if (color == null) {
            color = DEFAULT_COLOR_STR;
        }
        int colorInt = DEFAULT_COLOR;
        try {
            colorInt = Color.parseColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return colorInt;
    }

    /**
     * Called with no arguments; receivers are expected to re-read the new values through the
     * getters.
     */
    public interface TextChangeCallback {
        void onResult();
    }
}
