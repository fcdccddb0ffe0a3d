/*
 * Supplies the launcher page layout (FaceListInfo) from three sources: the ACache "interface"
 * folder, the network through QnApiUtils, or built-in JSON from FaceDefaultData. The cinema layout
 * has its own online and default paths. Cache reads parse on a new thread and post the result to
 * the main thread. Online calls hand results straight to the caller and then call clear on
 * QnApiUtils. Default lookups run synchronously and return the parsed value.
 */
package com.dorberio.launcher.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.example.utils.ACache;
import com.example.utils.FaceControlManger;
import com.example.utils.FaceDefaultData;
import com.example.utils.FaceListInfoDeserializer;
import com.example.utils.ThemeDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.contract.PageContract;
import com.dorberio.launcher.hotel.utils.QnApiUtils;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PageModel {

    private static final String INTERFACE_CINEMA_TAG = "Interface_cinema";
    /**
     * Subfolder name passed to ACache.get; getPageFromSaved reads its keys from this folder.
     */
    private static final String CACHE_FOLDER = "interface";
    private static final String INTERFACE_INFO_TAG = "Interface_info";

    public void getPageFromSaved(Context context, String id, PageContract.PageSavedInfoCallback callback) {
        // Each call starts a fresh thread, so the cache read and Gson parsing stay off the
        // caller's thread.
        ThreadFactory threadFactory = Executors.defaultThreadFactory();

        Thread newThread = threadFactory.newThread(() -> {
            ACache aCache = ACache.get(context, CACHE_FOLDER);
            String json = aCache.getAsString(id);

            Gson gson = new Gson();
            Handler mHandler = new Handler(Looper.getMainLooper());
            try {
                // A missing key yields null json, and Gson returns null for null input, so
                // onSuccess can receive null instead of onFailure being called.
                FaceListInfo info = gson.fromJson(json, FaceListInfo.class);

                // Both outcomes are posted through a main-Looper Handler, so the callbacks always
                // run on the UI thread.
                mHandler.post(() -> callback.onSuccess(info));
            } catch (Exception e) {
                e.printStackTrace();
                mHandler.post(() -> callback.onFailure("解析错误"));
            }
        });
        newThread.start();
    }

    public void getPageFromOnline(Context context, PageContract.PageOnlineCallback callback) {
        String faceType = FaceControlManger.getInstance().getFace(context);
        String imei = QnSystemInfoUtils.getPid();

        QnApiUtils.getInstance(context).getInterfaceList(imei, faceType, new QnApiUtils.OnGetInterFaceListener() {
            @Override
            public void onGetSuccess(FaceListInfo info) {
                Log.d("interface", "get interface from net");
                callback.onSuccess(info);
                // clear is called after the caller is notified, on both success and failure.
                QnApiUtils.getInstance(context).clear();
            }

            @Override
            public void onGetFailure(int code, String msg) {
                Log.d("interface", "get interface from net error: " + msg);
                callback.onFailure(msg);
                QnApiUtils.getInstance(context).clear();
            }
        });
    }

    public FaceListInfo getPageFromDefault(Context context) {
        String faceType = FaceControlManger.getInstance().getFace(context);
        FaceDefaultData faceDefaultData = new FaceDefaultData();
        String data = "";
        // A null faceType throws NullPointerException here, outside the try block. Face types
        // other than "1", "2" and "3" keep the empty string, which goes to the parser unchanged.
        switch (faceType) {
            case "1":
                data = faceDefaultData.getFaceOneData();
                break;
            case "2":
                data = faceDefaultData.getFaceTwoData();
                break;
            case "3":
                data = faceDefaultData.getFaceThreeData();
                break;
        }
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Registers custom deserializers for DataBean and Theme. The other parse calls in this
            // class use a plain Gson, so only the default face JSON goes through these adapters.
            Gson gson = gsonBuilder
                    .registerTypeAdapter(FaceListInfo.DataBean.class, new FaceListInfoDeserializer())
                    .registerTypeAdapter(FaceListInfo.DataBean.Theme.class, new ThemeDeserializer())
                    .create();
            FaceListInfo info = gson.fromJson(data, FaceListInfo.class);

            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //影院
    public void getCinemaPageFromOnline(Context context, PageContract.PageOnlineCallback callback) {
        int agentType = StoreUtil.Companion.getAgentType(context);
        String imei = QnSystemInfoUtils.getPid();
        // The agent type from StoreUtil is sent as a string along with a fixed "1" argument. As in
        // getPageFromOnline, clear runs after either callback.
        QnApiUtils.getInstance(context).getCinemaInterfaceList(imei, String.valueOf(agentType), "1", new QnApiUtils.OnGetInterFaceListener() {
            @Override
            public void onGetSuccess(FaceListInfo info) {
                callback.onSuccess(info);
                QnApiUtils.getInstance(context).clear();
            }

            @Override
            public void onGetFailure(int code, String msg) {
                Log.d("interface", "get interface from net error: " + msg);
                callback.onFailure(msg);
                QnApiUtils.getInstance(context).clear();
            }
        });
    }

    //获取影院默认页面数据
    public FaceListInfo getCinemaPageData(Context context) {
        FaceDefaultData faceDefaultData = new FaceDefaultData();
        String data;
        // The franchise flag chooses which of the two built-in cinema datasets is parsed.
        if (StoreUtil.Companion.isCinemaFranchised(context)) {
            data = faceDefaultData.getCinemaQNData();
        } else {
            data = faceDefaultData.getCinemaZXData();
        }
        Log.d("PageModel", "data======\n" + data);
        Gson gson = new Gson();
        // Unlike getPageFromDefault, this parse is not wrapped in a try block, so parse errors
        // reach the caller.
        FaceListInfo info = gson.fromJson(data, FaceListInfo.class);
        return info;
    }

    /**
     * Reads a whole asset file into a string in 1024-byte chunks, decoding with the platform
     * default charset. If opening or reading fails, it returns null.
     */
    private String getFromAssets(Context context, String fileName) {
        String result = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            if (inputStream != null) {
                byte[] buffer = new byte[1024];
                int length;
                ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                while ((length = inputStream.read(buffer)) != -1) {
                    arrayOutputStream.write(buffer, 0, length);
                }
                inputStream.close();
                arrayOutputStream.close();
                return new String(arrayOutputStream.toByteArray());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
