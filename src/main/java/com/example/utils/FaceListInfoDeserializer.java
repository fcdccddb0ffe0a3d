/*
 * Gson deserializer that builds FaceListInfo.DataBean field by field so that a JSON value of the
 * wrong shape leaves that field null. Object-valued keys (logo, middleLeft, background, theme,
 * font) are handed to the context only when present and not an array. List-valued keys
 * (middleRight, moduleList, middleLeftList, footerList) are handed over only when they are arrays.
 * An empty array sent where an object is expected, or an object sent where a list is expected,
 * therefore becomes null instead of a parse error. Arrays are then wrapped as lists and all nine
 * values are set on a new DataBean.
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
 * FaceListInfo.DataBean 的反序列化，字段类型不符时置为 null
 */

public class FaceListInfoDeserializer implements JsonDeserializer<FaceListInfo.DataBean> {


    @Override
    public FaceListInfo.DataBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Any DataBean field other than the nine set below is left as the no-arg constructor made
        // it.
        FaceListInfo.DataBean info = new FaceListInfo.DataBean();

        // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
        // object, so the input must be an object.
        JsonObject jsonObject = json.getAsJsonObject();
        JsonElement element_logo = jsonObject.get("logo");
        FaceListInfo.DataBean.LogoBean logoBean = null;
        // Only arrays are screened out here. A missing key gives null from get and leaves logoBean
        // null, while a non-array value of any kind is passed on to the context.
        if (element_logo != null && !element_logo.isJsonArray()) {
            logoBean = context.deserialize(element_logo, FaceListInfo.DataBean.LogoBean.class);
        }

        JsonElement element_middleLeft = jsonObject.get("middleLeft");
        FaceListInfo.DataBean.VideoBean videoBean = null;
        if (element_middleLeft != null && !element_middleLeft.isJsonArray()) {
            videoBean = context.deserialize(element_middleLeft, FaceListInfo.DataBean.VideoBean.class);
        }

        JsonElement element_background = jsonObject.get("background");
        FaceListInfo.DataBean.BackgroundBean backgroundBean = null;
        if (element_background != null && !element_background.isJsonArray()) {
            backgroundBean = context.deserialize(element_background, FaceListInfo.DataBean.BackgroundBean.class);
        }

        JsonElement element_middleRight = jsonObject.get("middleRight");
        FaceListInfo.DataBean.ImageBean[] imageBeans = null;
        // List fields need an actual array; an object or a primitive here leaves imageBeans null.
        if (element_middleRight != null && element_middleRight.isJsonArray()) {
            imageBeans = context.deserialize(element_middleRight, FaceListInfo.DataBean.ImageBean[].class);
        }

        JsonElement element_moduleList = jsonObject.get("moduleList");
        FaceListInfo.DataBean.ModuleListBean[] moduleListBeans = null;
        if (element_moduleList != null && element_moduleList.isJsonArray()) {
            moduleListBeans = context.deserialize(element_moduleList, FaceListInfo.DataBean.ModuleListBean[].class);
        }

        JsonElement element_middleLeft_list = jsonObject.get("middleLeftList");
        FaceListInfo.DataBean.VideoTurn[] videoTurns = null;
        if (element_middleLeft_list != null && element_middleLeft_list.isJsonArray()) {
            videoTurns = context.deserialize(element_middleLeft_list, FaceListInfo.DataBean.VideoTurn[].class);
        }

        JsonElement element_footer_list = jsonObject.get("footerList");
        FaceListInfo.DataBean.FooterListBean[] footerListBeans = null;
        if (element_footer_list != null && element_footer_list.isJsonArray()) {
            footerListBeans = context.deserialize(element_footer_list, FaceListInfo.DataBean.FooterListBean[].class);
        }

        JsonElement element_theme = jsonObject.get("theme");
        FaceListInfo.DataBean.Theme themeBean = null;
        if (element_theme != null && !element_theme.isJsonArray()) {
            themeBean = context.deserialize(element_theme, FaceListInfo.DataBean.Theme.class);
        }

        JsonElement element_font = jsonObject.get("font");
        FaceListInfo.DataBean.FontBean fontBean = null;
        if (element_font != null && !element_font.isJsonArray()) {
            fontBean = context.deserialize(element_font, FaceListInfo.DataBean.FontBean.class);
        }

        // Arrays.asList gives a fixed-size list backed by the array, so callers adding to or
        // removing from these lists get UnsupportedOperationException.
        info.setMiddleRight(imageBeans == null ? null : Arrays.asList(imageBeans));
        info.setLogo(logoBean);
        info.setMiddleLeft(videoBean);
        info.setBackground(backgroundBean);
        info.setFooterList(footerListBeans == null ? null : Arrays.asList(footerListBeans));
        info.setModuleList(moduleListBeans == null ? null : Arrays.asList(moduleListBeans));
        info.setTheme(themeBean);
        info.setMiddleLeftList(videoTurns == null ? null : Arrays.asList(videoTurns));
        info.setFontBean(fontBean);
        return info;
    }
}
