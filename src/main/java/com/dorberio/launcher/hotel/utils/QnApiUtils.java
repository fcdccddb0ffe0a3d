/*
 * Posts a device's imei and type to one of three server endpoints and turns the JSON reply into a
 * FaceListInfo, reporting the result through OnGetInterFaceListener. getInstance lazily creates
 * one shared instance, and its isHotel flag, read once from StoreUtil at construction, picks the
 * hotel or zyu path for getInterfaceList. getCinemaInterfaceList always uses the cinema path and
 * also sends agentType. Both calls run asynchronously through OkHttpClientManager and parse with a
 * Gson that has custom deserializers for DataBean and Theme. Failure codes are -2 for empty input
 * or a transport error and -1 when the reply cannot be parsed.
 */
package com.dorberio.launcher.hotel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.AppConfig;
import com.example.utils.FaceListInfoDeserializer;
import com.example.utils.ThemeDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.LogUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class QnApiUtils {

    /**
     * Fixed per instance at construction; a later change in StoreUtil is seen only after clear()
     * and a new getInstance call.
     */
    private boolean isHotel = true;

    private static QnApiUtils sdkUtils;
    private static final String FACE_LIST_HOTEL_INFO = "/hotel/api/getInterfaceList";
    private static final String FACE_LIST_ZYU_INFO = "/zyu/api/getInterfaceList";
    private static final String FACE_LIST_CINEMA_INFO = "/fbs/api/getInterfaceList";

    private QnApiUtils(Context context) {
        isHotel = StoreUtil.Companion.isHotel(context);
    }

    /**
     * Not synchronized; the context passed on the first call decides isHotel, and later contexts
     * are ignored until clear() drops the instance.
     */
    public static QnApiUtils getInstance(Context context) {

        if (sdkUtils == null) {
            sdkUtils = new QnApiUtils(context);
        }
        return sdkUtils;
    }

    /**
     * Resets the shared static instance, not just this object, so the next getInstance call builds
     * a fresh one.
     */
    public void clear() {
        sdkUtils = null;
    }

    /**
     * 获取FaceListInfo
     *
     * @param imei     设备号
     * @param type     类型
     * @param listener 监听器
     */
    public void getInterfaceList(String imei, String type, final OnGetInterFaceListener listener) {
        // An empty or null imei or type fails at once with code -2, and no request is sent.
        if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(type)) {
            listener.onGetFailure(-2, "请求数据异常");
            return;
        }
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.Param type_param = new OkHttpClientManager.Param("type", type);
        // Example: with isHotel false the request goes to AppConfig.baseUrl followed by
        // /zyu/api/getInterfaceList.
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + (isHotel ? FACE_LIST_HOTEL_INFO : FACE_LIST_ZYU_INFO), new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {
                // Transport errors are reported as -2, with the exception's message and cause
                // joined by a colon.
                listener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
            }

            @Override
            public void onResponse(String response) {
                LogUtils.d("QnApiUtils","datasss: " + response);
                try {
                    // The deserializers are registered for the nested DataBean and Theme types, so
                    // those parts of the reply are parsed by custom code rather than by Gson's
                    // defaults.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(FaceListInfo.DataBean.class, new FaceListInfoDeserializer())
                            .registerTypeAdapter(FaceListInfo.DataBean.Theme.class, new ThemeDeserializer())
                            .create();
                    FaceListInfo data = gson.fromJson(response, FaceListInfo.class);
                    listener.onGetSuccess(data);
                } catch (Exception e) {
                    // Any parsing exception lands here as -1 with an empty message, and so does
                    // any exception thrown by onGetSuccess itself, since that call is inside the
                    // try.
                    listener.onGetFailure(-1, "");
                }
            }
        }, param, type_param);
    }

    /**
     * 获取电影FaceListInfo
     *
     * @param imei       设备号
     * @param agentType  代理商类型
     * @param type       类型
     * @param onGetInfoListener 监听器
     */
    public void getCinemaInterfaceList(String imei,String agentType, String type, final OnGetInterFaceListener onGetInfoListener) {
        // Only imei and type are checked; agentType is sent as given.
        if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(type)) {
            onGetInfoListener.onGetFailure(-2, "请求数据异常");
            return;
        }
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.Param type_param = new OkHttpClientManager.Param("type", type);
        OkHttpClientManager.Param Ag_param = new OkHttpClientManager.Param("agentType", agentType);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl+FACE_LIST_CINEMA_INFO, new OkHttpClientManager.ResultCallback<String>() {

            @Override
            public void onError(Request request, Exception e) {

                onGetInfoListener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
            }

            @Override
            public void onResponse(String response) {
                Log.d("QnApiUtils","cinema data: " + response);
                try {
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(FaceListInfo.DataBean.class, new FaceListInfoDeserializer())
                            .registerTypeAdapter(FaceListInfo.DataBean.Theme.class, new ThemeDeserializer())
                            .create();
                    FaceListInfo data = gson.fromJson(response, FaceListInfo.class);
                    onGetInfoListener.onGetSuccess(data);
                } catch (Exception e) {
                    // Unlike getInterfaceList, the -1 message here carries the exception text.
                    onGetInfoListener.onGetFailure(-1, "未知错误: " + e.toString());
                }
            }

        }, param, type_param,Ag_param);

    }

    /**
     * 获取FaceListInfo的监听器接口
     */
    public interface OnGetInterFaceListener {
        void onGetSuccess(FaceListInfo data);
        void onGetFailure(int code, String errorMsg);
    }


}
