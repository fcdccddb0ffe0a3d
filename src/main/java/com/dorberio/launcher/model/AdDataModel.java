/*
 * Fetches this device's ad configuration from the launcher API, stores the JSON on external
 * storage, and hands its ad lists to AdManager for media handling. loadAdData enqueues the
 * request. On a response whose code is 0 it compares the body with the stored file: if they are
 * identical, only checkAdFile runs; otherwise a one-shot background thread calls savedConfig and
 * then checkAdFile. savedConfig keeps retrying every two seconds through the Handler until storage
 * is mounted and the write succeeds. checkAdFile parses the JSON with Gson and passes the matching
 * ad lists on.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.example.utils.net.api.LauncherApis;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.AdDataBean;
import com.dorberio.launcher.utils.AdManager;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.netlib.Retrofit2Manager;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdDataModel {
    private static final String TAG = "AdDataModel";
    private Context context;
    /**
     * A no-argument Handler binds to the constructing thread's Looper, so this model must be
     * created on a Looper thread. Retries posted by savedConfig run on that thread, not on the
     * executor thread.
     */
    private Handler handler;
    private String rootPath;

    public AdDataModel(Context context) {
        this.context = context;
        handler = new Handler();
    }

    public void loadAdData() {
        String imei = QnSystemInfoUtils.getPid();
        Retrofit2Manager.getInstance()
                .create(LauncherApis.class)
                .getAd(imei)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String content = response.body();
                        Log.d(TAG, "content: " + content);
                        // An empty or null body ends the callback at once, and network failures
                        // reach the empty onFailure, so neither case touches the stored file.
                        if (TextUtils.isEmpty(content)) return;
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            // Only a present "code" field equal to 0 leads to caching. Any other
                            // code, or a JSON or I/O error (caught below), leaves the stored file
                            // as it was.
                            if (!jsonObject.isNull("code") && jsonObject.getInt("code") == 0) {
                                //写sd卡
                                String configFilePath = AdManager.getInstance().getAdConfigFilePath();
                                File configFile = new File(configFilePath);
                                if (configFile.exists()) {
                                    String oldContent = FileUtils.read(configFilePath);
                                    // An unchanged config skips the write but still runs
                                    // checkAdFile, so media downloads and cleanup happen on every
                                    // successful fetch.
                                    if (!TextUtils.isEmpty(oldContent) && oldContent.equals(content)) {
                                        Log.d(TAG, "file data is same");
                                        checkAdFile(content);
                                        return;
                                    }
                                }
                                // The write and the media check run in order on one new thread.
                                // shutdown lets that single queued task finish and then releases
                                // the thread.
                                ExecutorService executor = Executors.newSingleThreadExecutor();
                                executor.execute(() -> {
                                    savedConfig(configFilePath, content);
                                    //判断是否需要下载
                                    checkAdFile(content);
                                });
                                executor.shutdown();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {

                    }
                });

    }

    private void savedConfig(String filePath, String data) {
        String SDState = Environment.getExternalStorageState();
        Log.d(TAG, "is emulated: " + SDState.equals(Environment.MEDIA_MOUNTED));
        if (!SDState.equals(Environment.MEDIA_MOUNTED)) {
            // When storage is not mounted, the method calls itself again after 2000 ms. The number
            // of attempts has no limit.
            handler.postDelayed(() -> savedConfig(filePath, data), 2000);
        } else {
            try {
                FileUtils.writeStringToFile(filePath, data);
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "write exception: " + e.toString());
                //写失败了,过几秒再试
                handler.postDelayed(() -> savedConfig(filePath, data), 2000);
            }
        }
    }

    /**
     * Collects the ad entries of every data item whose type is 2, 6 or 8 and asks AdManager to
     * download each item's videos. It then passes the combined list to deleteUnusedVideoFile. Null
     * or empty data returns before AdManager is called.
     */
    private void checkAdFile(String data) {
        Gson gson = new Gson();
        try {
            AdDataBean dataBean = gson.fromJson(data, AdDataBean.class);
            if (dataBean == null) return;
            List<AdDataBean.DataBean> dataList = dataBean.getData();
            if (dataList == null || dataList.size() <= 0) return;

            //获取所有的ad信息
            List<AdDataBean.DataBean.AdBean> allAdList = new ArrayList<>();
            AdManager adManager = AdManager.getInstance();
            for (AdDataBean.DataBean item : dataList) {
                if (item.getType() == 2
                        || item.getType() == 6
                        || item.getType() == 8) {
                    List<AdDataBean.DataBean.AdBean> dataItemAdList = item.getAd();
                    // A null ad list throws here. The catch below then ends the whole pass, so
                    // later items and the delete step are skipped.
                    allAdList.addAll(dataItemAdList);
                    adManager.downloadVideoIfNeed(dataItemAdList);
                }
            }
            adManager.deleteUnusedVideoFile(allAdList);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("AdData", "exception: " + e.toString());
        }
    }
}
