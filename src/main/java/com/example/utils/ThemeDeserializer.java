/*
 * Gson deserializer for Theme that reads only defaultTheme and themeList and tolerates wrong
 * shapes. defaultTheme is deserialized only when present and not an array, and themeList only when
 * it is an array; every other case leaves that field null.
 */
package com.example.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dorberio.launcher.bean.FaceListInfo;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * 类描述： Deserializer 解决Json数据异常问题：
 * defaultTheme 为数组、themeList 不为数组时按 null 处理
 */
public class ThemeDeserializer implements JsonDeserializer<FaceListInfo.DataBean.Theme> {
    @Override
    public FaceListInfo.DataBean.Theme deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext mContext) throws JsonParseException {
        FaceListInfo.DataBean.Theme mTheme = new FaceListInfo.DataBean.Theme();
        FaceListInfo.DataBean.Theme.ThemeBean defaultTheme = null;
        FaceListInfo.DataBean.Theme.ThemeBean[] themeLists = null;
        // JSON that is not an object makes getAsJsonObject throw IllegalStateException.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement defaultThemeEle = jsonObject.get("defaultTheme");
        if (defaultThemeEle != null && !defaultThemeEle.isJsonArray()) {
            // Delegating to the context applies Gson's normal rules to ThemeBean, and an explicit
            // JSON null yields null.
            defaultTheme = mContext.deserialize(defaultThemeEle, FaceListInfo.DataBean.Theme.ThemeBean.class);
        }
        JsonElement themeListEle = jsonObject.get("themeList");
        if (themeListEle != null && themeListEle.isJsonArray()) {
            themeLists = mContext.deserialize(themeListEle, FaceListInfo.DataBean.Theme.ThemeBean[].class);
        }
        mTheme.setDefaultTheme(defaultTheme);
        // Arrays.asList gives a fixed-size list backed by the array.
        mTheme.setThemeList(themeLists != null ? Arrays.asList(themeLists) : null);
        return mTheme;
    }
}
