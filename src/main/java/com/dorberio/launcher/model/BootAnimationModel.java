/*
 * Fetches boot-animation metadata from two server endpoints and downloads the animation file,
 * reporting through BootAnimationContract callbacks. getBootAnimationBean builds an OkHttp GET on
 * the old base URL, using a model type chosen from device checks. getNewBootAnimation calls the
 * Retrofit LauncherApis with a model type taken from QnBaseConfigUtils. getBootAnimationFile takes
 * a bean from either call and saves the file at its download URL under the given name.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.util.Log;

import com.example.utils.AppConfig;
import com.example.utils.net.api.LauncherApis;
import com.dorberio.launcher.bean.BootAnimationBean;
import com.dorberio.launcher.contract.BootAnimationContract;
import com.dorberio.launcher.utils.QnBaseConfigUtils;
import com.dorberio.library.utils.OkHttpClientManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.squareup.okhttp.Request;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BootAnimationModel {
    private static final String TAG = "BootAnimationModel";

    public void getBootAnimationBean(String pid, BootAnimationContract.BootAnimationCallback callback) {
        // The model type stays 0 when no device check matches. The first group of checks gives 1
        // and the second gives 2, and the first match wins.
        int model = 0;
        if (QnDeviceUtils.isMX2() || QnDeviceUtils.isRsPro2()) {
            //MX2 / RS Pro2: model type 1
            model = 1;
        } else if (QnDeviceUtils.isM8() || QnDeviceUtils.isMX2New() || QnDeviceUtils.isMH3()) {
            //M8 / MX2New / MH3: model type 2
            model = 2;
        }
        // The device id and model type go into the query string. onError is empty, so the callback
        // fires only when a response is parsed.
        OkHttpClientManager.getAsyn((AppConfig.baseUrlOld + "/Agent/GetBootAnimation?machineType=" + pid + "&imei=" + QnSystemInfoUtils.getPid() + "&model_type=" + model), new OkHttpClientManager.ResultCallback<BootAnimationBean>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(BootAnimationBean bean) {
                callback.onResult(bean);
            }
        });

    }

    public void getNewBootAnimation(Context context, BootAnimationContract.BootAnimationCallback callback) {
        LauncherApis liveApis = Retrofit2Manager.getInstance().create(LauncherApis.class);
        int modelType = QnBaseConfigUtils.Companion.getDeviceBootAnimationType(context);
        Log.d(TAG, "getNewBootAnimation model type: " + modelType);
        liveApis.getNewBootAnimation(QnSystemInfoUtils.getPid(), modelType)
                .enqueue(new Callback<BootAnimationBean>() {
                    @Override
                    public void onResponse(Call<BootAnimationBean> call, Response<BootAnimationBean> response) {
                        BootAnimationBean bootAnimationBean = response.body();
                        // Retrofit gives a null body for non-success responses. A null body and a
                        // network failure both produce no callback at all.
                        if (bootAnimationBean != null) callback.onResult(bootAnimationBean);
                    }

                    @Override
                    public void onFailure(Call<BootAnimationBean> call, Throwable t) {

                    }
                });
    }

    public void getBootAnimationFile(BootAnimationBean bean, String savaFileName, BootAnimationContract.BootAnimationDownloadResult callback) {
        // Throws if the bean or its data is null, so callers must pass a bean that has data.
        String url = bean.getData().getDownload_url();
        OkHttpClientManager.downloadAsyn(url, savaFileName, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // The error path reports the requested file name, while the success path reports
                // the path string that OkHttpClientManager returns.
                callback.onDownloadError(savaFileName);
                Log.d(TAG, "onError");
            }

            @Override
            public void onResponse(String filePath) {
                Log.d(TAG, "boot animation download path: " + filePath);
                callback.onDownloadResult(filePath);
            }
        });
    }
}
