/*
 * Sends this device's id, read with QnSystemInfoUtils.getPid(), as the "psn" form parameter to two
 * endpoints under AppConfig.baseUrl, and can also download a file to a path. Results come back
 * through OkHttpClientManager callbacks and are passed to the caller's listener interfaces.
 * Transport errors are reported with code -2. A non-zero server code or an unparsable body is
 * reported with -1. The class is a lazily created singleton that clear() discards, and it keeps no
 * other state between calls.
 */
package com.example.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.dorberio.launcher.bean.ByhCheckRoom;
import com.dorberio.launcher.bean.ClientNameInfo;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 酒店投影请求工具类
 */
public class ByhUtils {

    /**
     * Created by the first getInstance call and reset to null by clear. A later getInstance then
     * builds a fresh instance, while references already handed out keep working.
     */
    private static ByhUtils sdkUtils;
    private static final String TAG = "ByhUtils";

    private ByhUtils() {
    }

    public static ByhUtils getInstance() {
        if (sdkUtils == null) {
            sdkUtils = new ByhUtils();
        }
        return sdkUtils;

    }

    public void clear() {
        sdkUtils = null;
    }

    /**
     * onSuccess receives the string from the download callback unchanged; onFailed receives the
     * exception's toString.
     */
    public interface DownloadCallBack {
        void onFailed(String error);

        void onSuccess(String path);
    }


    /**
     * The response body is first read as a JSONObject to check "code". Only code 0 leads to a Gson
     * parse of the whole body into ByhCheckRoom.
     */
    public void byhCheckRoom(final OnGetByhBindingListener listener) {
        String psn = QnSystemInfoUtils.getPid();
        OkHttpClientManager.Param param = new OkHttpClientManager.Param("psn", psn);
        Log.d(TAG, "gimi imei" + psn);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + "/bz-mix/bz/byh-hotel/projector/psn/check", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Code -2 marks a request failure. The message joins the exception's message and
                // cause, either of which can print as "null".
                listener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
                Log.d(TAG, "onError: " + e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // getInt throws JSONException when "code" is missing or not numeric. That case
                    // lands in the catch below and is reported as -1 with a data-format message.
                    int code = obj.getInt("code");
                    if (code == 0) {
                        ByhCheckRoom bind = new Gson().fromJson(response, ByhCheckRoom.class);
                        listener.onGetSuccess(bind);
                    } else {
                        // isNull is true both for an absent key and for an explicit JSON null, so
                        // either gives the generic unknown-error message.
                        if (!obj.isNull("msg")) {
                            listener.onGetFailure(-1, obj.getString("msg"));
                        } else {
                            listener.onGetFailure(-1, "未知错误");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, e.toString());
                    listener.onGetFailure(-1, "数据格式错误");
                }
            }
        }, param);
    }

    public interface OnGetByhBindingListener {
        void onGetSuccess(ByhCheckRoom byhRoom);

        void onGetFailure(int code, String msg);
    }


    /**
     * Same request pattern as byhCheckRoom against a different endpoint. Here every non-transport
     * failure (non-zero code, null parse result, bad JSON) is reported as -1 with the same
     * data-error message.
     */
    public void getClientNameList(final OnGetClientNameInfoListener listener) {
        String psn = QnSystemInfoUtils.getPid();

        OkHttpClientManager.Param param = new OkHttpClientManager.Param("psn", psn);
        OkHttpClientManager.postAsyn(AppConfig.baseUrl + "/bz-mix/bz/byh-hotel/projector/psn/client/name/get", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                listener.onGetFailure(-2, e.getMessage() + ":" + e.getCause());
                Log.d(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    int code = obj.getInt("code");
                    if (code == 0) {
                        ClientNameInfo bind = new Gson().fromJson(response, ClientNameInfo.class);
                        // A null result from Gson is treated as a failure rather than passed to
                        // onGetSuccess.
                        if (bind != null) {
                            listener.onGetSuccess(bind);
                        } else {
                            listener.onGetFailure(-1, "数据错误");
                        }
                    } else {
                        listener.onGetFailure(-1, "数据错误");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onGetFailure(-1, "数据错误");
                }
            }
        }, param);
    }

    public interface OnGetClientNameInfoListener {
        void onGetSuccess(ClientNameInfo clientNameInfo);

        void onGetFailure(int type, String msg);
    }


    /**
     * Unlike the two requests above, failures carry no numeric code, only the exception text. The
     * path is passed straight to downloadAsyn.
     */
    public void downloadFile(String fileUrl, String path, DownloadCallBack listener) {
        Log.d("downloadFile", "start: ");
        OkHttpClientManager.downloadAsyn(fileUrl,path, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                listener.onFailed(e.toString());
            }

            @Override
            public void onResponse(String response) {
                listener.onSuccess(response);
            }
        });
    }
}
