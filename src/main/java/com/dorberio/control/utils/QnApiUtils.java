/*
 * Sends form POST requests to the backend and hands parsed replies to listener interfaces. One
 * shared instance builds every URL as AppConfig.baseUrl + a venue prefix + an endpoint path. The
 * prefix is chosen once in the constructor from the store type, and clear() drops the instance so
 * the next getInstance picks it again. Calls are asynchronous, and results arrive later through
 * the OkHttpClientManager callbacks.
 */
package com.dorberio.control.utils;

import android.content.Context;
import android.util.Log;

import com.example.utils.AppConfig;
import com.dorberio.control.bean.SettingInfo;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

public class QnApiUtils {
    /**
     * Lazily created shared instance; null until the first getInstance call and again after
     * clear().
     */
    private static QnApiUtils sdkUtils;

    private static final String GET_SETTING_INFO = "/api/getBootInfo";
    private static final String FACE_LIST_INFO = "/api/getInterfaceList";
    private static final String REPORT_INTERFACE_PLAY = "/api/reportInterfaceAndPlay";
    private static final String ZUYU_URL = "/zyu";
    private static final String HOTEL_URL = "/hotel";
    /**
     * Venue prefix inserted between base URL and endpoint; stays empty for stores that are neither
     * hotel nor foot bath.
     */
    private String type = "";

    private QnApiUtils(Context context){
        // Foot bath is checked second, so if both checks are true the prefix ends as "/zyu".
        // Example: a hotel store posts boot info to baseUrl + "/hotel" + "/api/getBootInfo".
        if (StoreUtil.Companion.isHotel(context)) {
            type = HOTEL_URL;
        }
        if (StoreUtil.Companion.isFootBath(context)) {
            type = ZUYU_URL;
        }
    }
    /**
     * The context is used only when the instance is created; later calls reuse the prefix chosen
     * then, whatever context they pass.
     */
    public static QnApiUtils getInstance(Context context) {
        if (sdkUtils == null) {
            sdkUtils = new QnApiUtils(context);
        }
        return sdkUtils;
    }

    /**
     * Drops the shared instance so the next getInstance call builds the prefix again.
     */
    public void clear(){
        sdkUtils = null;
    }


    /**
     * Package-private and used by ControlCacheManager; posts imei plus a fixed support_face value
     * of "7".
     */
    void getSettingInfoList(String imei,final onGetSettingInfoListener listener) {
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("support_face", "7");
        Log.d("hang", "getSettingInfoList: " + AppConfig.baseUrl+type);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl +type+GET_SETTING_INFO, new OkHttpClientManager.ResultCallback<SettingInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("FaceInfo", "onError: "+e.toString());
                // Network and parse errors arrive as errorType -2 with the message text joined to
                // the cause by a colon.
                listener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
            }

            @Override
            public void onResponse(SettingInfo response) {
                Log.d("FaceInfo", "onResponse: "+response);
                listener.onGetSuccess(response);
            }
        },param,param1);
    }

    /**
     * Report is fire-and-forget: success and failure are only logged and nothing is returned to
     * the caller.
     */
    public void reportInterfaceAndPlay(String imei,String interfaceType,String playType){
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("interfaceType",interfaceType);
        OkHttpClientManager.Param param2 = new OkHttpClientManager.Param("playType",playType);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl +type+ REPORT_INTERFACE_PLAY, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.d("reportInterfaceAndPlay", "sendError");
            }

            @Override
            public void onResponse(String response) {
                Log.d("reportInterfaceAndPlay", "response"+response);
            }
        }, param,param1,param2);
    }

    /**
     * The type parameter hides the field: this.type picks the URL prefix, while the argument is
     * sent as the "type" form field.
     */
    public void getInterfaceList(String imei,String type,final onGetInterFaceListener listener) {
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("imei", imei);
        OkHttpClientManager.Param param1 = new OkHttpClientManager.Param("type", String.valueOf(type));
        OkHttpClientManager.postAsyn(AppConfig.baseUrl +this.type+ FACE_LIST_INFO, new OkHttpClientManager.ResultCallback<FaceListInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // Same error convention as getSettingInfoList: code -2 with message:cause text.
                listener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
            }

            @Override
            public void onResponse(FaceListInfo response) {
                listener.onGetSuccess(response);
            }
        },param,param1);
    }

    /**
     * Callbacks for the boot/setting request; each request ends in exactly one of these two calls.
     */
    public interface onGetSettingInfoListener{
        void onGetSuccess(SettingInfo response);
        void onGetFailure(int errorType, String msg);
    }

    public interface onGetInterFaceListener {
        void onGetSuccess(FaceListInfo response);
        void onGetFailure(int errorType, String msg);
    }
}
