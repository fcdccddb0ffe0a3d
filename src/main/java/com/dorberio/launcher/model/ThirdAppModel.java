/*
 * Asks the server for the third-party app list of one group and hands the caller only its first
 * entry. The response is parsed with Gson. A null body, a parse error, an empty list, a null first
 * entry or a network failure all end in callback.failed().
 */
package com.dorberio.launcher.model;

import com.example.utils.net.api.LauncherApis;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.ThirdAppBean;
import com.dorberio.launcher.bean.ThirdAppInfo;
import com.dorberio.launcher.interfaces.CommonCallback;
import com.dorberio.netlib.Retrofit2Manager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdAppModel {
    public void getThirdAppData(String groupId, final CommonCallback<ThirdAppInfo> callback) {
        LauncherApis launcherApis = Retrofit2Manager.getInstance().create(LauncherApis.class);
        Call<String> call = launcherApis.getThirdAppData(groupId);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                try {
                    // A null body makes Gson return null, which falls through to failed() below.
                    ThirdAppBean thirdAppBean = new Gson().fromJson(data, ThirdAppBean.class);
                    if (thirdAppBean != null && thirdAppBean.getData() != null && thirdAppBean.getData().getAppList() != null
                            && thirdAppBean.getData().getAppList().size() > 0) {
                        // Only index 0 is used; later entries in the list are ignored.
                        ThirdAppInfo thirdAppInfo = thirdAppBean.getData().getAppList().get(0);
                        if (thirdAppInfo != null) {
                            callback.callback(thirdAppInfo);
                            // The return keeps the fall-through failed() call from running after a
                            // success.
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.failed();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.failed();
            }
        });
    }
}
