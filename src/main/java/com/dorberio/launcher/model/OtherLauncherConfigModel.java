/*
 * Fetches the configuration for a third-party launcher by version code. When the config allows it
 * and the named package is not installed, it sends an install request. Every non-null response is
 * cached as JSON in ACache under "third_launcher_config". Results are not passed back to the
 * caller: the method returns nothing, and failures are only logged.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.net.api.LauncherApis;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.OtherLauncherConfigBean;
import com.dorberio.launcher.presenter.OtherAppInstallUtil;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.netlib.Retrofit2Manager;

import retrofit2.Call;
import retrofit2.Response;

public class OtherLauncherConfigModel {
    public void getOtherLauncherConfig(Context context, String versionCode) {
        Retrofit2Manager.getInstance().create(LauncherApis.class).getOtherLauncherConfig(versionCode)
                .enqueue(new retrofit2.Callback<OtherLauncherConfigBean>() {
                    @Override
                    public void onResponse(Call<OtherLauncherConfigBean> call, Response<OtherLauncherConfigBean> response) {
                        OtherLauncherConfigBean bean = response.body();
                        if (bean != null) {
                            // The bean is re-serialised, so the cached string holds only the
                            // fields the bean maps, not the raw response body.
                            String config = new Gson().toJson(bean);
                            Log.d("LauncherConfig", "data: " + config);
                            // An install needs data, a non-empty link and package name, and
                            // can_load equal to "2". Calling equals on the literal avoids a
                            // NullPointerException when can_load is null.
                            if (bean.getData() != null
                                    && !TextUtils.isEmpty(bean.getData().getLink_url())
                                    && !TextUtils.isEmpty(bean.getData().getGroup_package_name())
                            && "2".equals(bean.getData().getCan_load())) {
                                // Installed packages are skipped. Otherwise sendInstallInfo gets
                                // the package, the link and the software name, with a fixed
                                // fallback label when the name is empty.
                                if (!AppsManager.isPackageInstalled(context, bean.getData().getGroup_package_name())) {
                                    OtherAppInstallUtil.sendInstallInfo(context,
                                            bean.getData().getGroup_package_name(),
                                            bean.getData().getLink_url(),
                                            TextUtils.isEmpty(bean.getData().getGroup_software_name()) ? "应用" : bean.getData().getGroup_software_name());
                                }
                            }
                            //存入页面配置
                            ACache.get(context).put("third_launcher_config", config);
                        }
                    }

                    @Override
                    public void onFailure(Call<OtherLauncherConfigBean> call, Throwable t) {
                        Log.d("LauncherConfig", "error: " + t.toString());
                    }
                });
    }

    /**
     * Callback interface for delivering a DataBean or error text. getOtherLauncherConfig itself
     * takes no callback.
     */
    public interface Callback {
        void onSuccess(OtherLauncherConfigBean.DataBean data);
        void onFailed(String error);
    }

}
