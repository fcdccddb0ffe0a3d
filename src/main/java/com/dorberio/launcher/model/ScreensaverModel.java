/*
 * Builds screensaver picture modules for the launcher from two sources: a JSON list fetched from
 * the server and cached, and a list of ad image URLs from AdManager. loadScreensaver fetches in
 * the background and stores the raw body under "screensaver_data" only when its code is 0.
 * getScreensaver later reads that same key, so it returns null until a successful load has been
 * cached. Both getters return a ModuleListBean with defaultType "1" and one PictureListBean per
 * image, or null when there is nothing to show.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.net.api.LauncherApis;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.ScreenSaverBean;
import com.dorberio.launcher.utils.AdManager;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreensaverModel {

    /**
     * Parses the cached body. A missing cache or a body without a non-empty data list returns
     * null, and any parse error is caught and also yields null.
     */
    public FaceListInfo.DataBean.ModuleListBean getScreensaver(Context context) {
        String data = ACache.get(context).getAsString("screensaver_data");
        try {
            ScreenSaverBean screenSaverBean = new Gson().fromJson(data, ScreenSaverBean.class);
            if (screenSaverBean != null && screenSaverBean.getData() != null
                    && screenSaverBean.getData().size() > 0) {
                FaceListInfo.DataBean.ModuleListBean moduleListBean = new FaceListInfo.DataBean.ModuleListBean();
                moduleListBean.setDefaultType("1");
                List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> list = new ArrayList<>();
                for (ScreenSaverBean.ScreenSaverPic screenSaverPic : screenSaverBean.getData()) {
                    FaceListInfo.DataBean.ModuleListBean.PictureListBean pictureListBean = new FaceListInfo.DataBean.ModuleListBean.PictureListBean();
                    pictureListBean.setImage(screenSaverPic.getUrl());
                    // Sort comes from the server's sort_number as text, so 3 becomes "3". List
                    // order follows the data array, not the sort value.
                    pictureListBean.setSort(String.valueOf(screenSaverPic.getSort_number()));
                    list.add(pictureListBean);
                }
                moduleListBean.setPictureList(list);

                return moduleListBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public FaceListInfo.DataBean.ModuleListBean getAdScreensaver(Context context) {
        List<String> data = AdManager.getInstance().getScreensaverAd();
        if (data != null && data.size() > 0) {
            Log.d("Screensaver", "ad img list: " + data.toString());
            FaceListInfo.DataBean.ModuleListBean moduleListBean = new FaceListInfo.DataBean.ModuleListBean();
            moduleListBean.setDefaultType("1");
            List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                FaceListInfo.DataBean.ModuleListBean.PictureListBean pictureListBean = new FaceListInfo.DataBean.ModuleListBean.PictureListBean();
                pictureListBean.setImage(data.get(i));
                // The ad list has no sort field, so the position is used: the third URL gets sort
                // "2".
                pictureListBean.setSort(String.valueOf(i));
                list.add(pictureListBean);
            }
            moduleListBean.setPictureList(list);
            // The ad flag is the only field set here that getScreensaver leaves unset.
            moduleListBean.setAd(true);
            return moduleListBean;
        }

        return null;
    }

    public void loadScreensaver(Context context) {
        // The request is keyed by the device pid. The call is enqueued, so this method returns at
        // once and the cache is filled later in the callback.
        String pid = QnSystemInfoUtils.getPid();
        LauncherApis launcherApis = Retrofit2Manager.getInstance().create(LauncherApis.class);
        Call<String> call = launcherApis.getScreensaver(pid);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String data = response.body();
                Log.d("Screensaver", "data: " + data);
                if (data != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // A missing or null code, a nonzero code, or a body that is not JSON
                        // leaves the previous cached value in place.
                        if (!jsonObject.isNull("code")) {
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ACache.get(context).put("screensaver_data", data);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }
}
