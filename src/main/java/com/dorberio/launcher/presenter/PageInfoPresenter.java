/*
 * Loads the launcher page description from two sources and decides which one to show. getPageData
 * and getCinemaPageInfo reset shared state, read the saved copy through PageModel and, if the
 * network is up, fetch the online copy. Each finished source, including a failed network check,
 * adds one to count. When count reaches two, dealFaceInfo shows online data that is new or differs
 * from the saved copy and stores it under a tag, or falls back to built-in defaults when both
 * copies are null. The main and cinema flows share count, view and both FaceListInfo fields, and
 * each start resets them.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.utils.ACache;
import com.example.utils.FaceControlManger;
import com.example.utils.NetworkConnect;
import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.contract.PageContract;
import com.dorberio.launcher.model.PageModel;
import com.dorberio.launcher.utils.StoreUtil;
import com.dorberio.library.utils.LogUtils;

/**
 * 保存页面信息处理（网络和本地的交互）
 */
public class PageInfoPresenter {

    private static final String TAG = "PageInfoPresenter";

    /**
     * Prefixes of the cache keys. The suffix after "-" is the current face for the main page or
     * the agent type for the cinema page.
     */
    private static final String INTERFACE_INFO_TAG = "Interface_info";
    private static final String INTERFACE_CINEMA_TAG = "Interface_cinema_info";
    private Context context;
    private PageModel pageModel;
    private PageContract.View view;
    /**
     * Results of the current round; null means that source gave nothing or has not answered yet.
     */
    private FaceListInfo faceListInfoOnline;
    private FaceListInfo faceListInfoSaved;
    private static final String CACHE_FOLDER = "interface";
    //落地成功数
    private int count = 0;

    //目前只能处理两个任务
    private static final int CAN_DEAL_COUNT = 2;

    public PageInfoPresenter(Context context) {
        this.context = context;
        pageModel = new PageModel();
    }

    /**
     * 已经保存的数据的回调
     */
    private PageContract.PageSavedInfoCallback pageSavedInfoCallback = new PageContract.PageSavedInfoCallback() {

        @Override
        public void onSuccess(FaceListInfo faceListInfo) {
            LogUtils.d("PageInfo", "face data: " + new Gson().toJson(faceListInfo));
            faceListInfoSaved = faceListInfo;
            // The saved copy is shown as soon as it arrives, so the page appears before the online
            // answer comes back.
            if (faceListInfo != null) {
                view.showPage(faceListInfo);
            }
            // count is raised before dealing, and dealFaceInfo returns early until both sources
            // have reported.
            count++;
            dealHotelOrFootBathInfo();
        }


        @Override
        public void onFailure(String value) {
            // A failed read still counts as finished, so the round can complete on online data
            // alone.
            count++;
            dealHotelOrFootBathInfo();
            if (!TextUtils.isEmpty(value)) {
                //弹出错误信息,和我们自己的属性
                Toast.makeText(context, value, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private PageContract.PageSavedInfoCallback cinemaPageSavedInfoCallback = new PageContract.PageSavedInfoCallback() {
        @Override
        public void onSuccess(FaceListInfo faceListInfo) {
            faceListInfoSaved = faceListInfo;
            if (faceListInfo != null) {
                view.showPage(faceListInfo);
            }
            count++;
            dealCinemaFaceInfo();
        }

        @Override
        public void onFailure(String s) {
            count++;
            dealCinemaFaceInfo();
            if (!TextUtils.isEmpty(s)) {
                //弹出错误信息,和我们自己的属性
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private PageContract.PageOnlineCallback pageOnlineCallback = new PageContract.PageOnlineCallback() {
        @Override
        public void onSuccess(FaceListInfo faceListInfo) {
            faceListInfoOnline = faceListInfo;
            LogUtils.d("PageInfo", "online data: " + new Gson().toJson(faceListInfoOnline));
            count++;
            dealHotelOrFootBathInfo();
        }

        @Override
        public void onFailure(String s) {
            count++;
            dealHotelOrFootBathInfo();
            if (!TextUtils.isEmpty(s)) {
                //弹出错误信息,和我们自己的属性
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private PageContract.PageOnlineCallback cinemaPageOnlineCallback = new PageContract.PageOnlineCallback() {
        @Override
        public void onSuccess(FaceListInfo faceListInfo) {
            faceListInfoOnline = faceListInfo;
            count++;
            dealCinemaFaceInfo();
        }

        @Override
        public void onFailure(String s) {
            count++;
            dealCinemaFaceInfo();
            if (!TextUtils.isEmpty(s)) {
                //弹出错误信息,和我们自己的属性
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void getPageData(PageContract.View view) {
        this.view = view;
        // Reset so that the two reports of this round are the ones counted toward CAN_DEAL_COUNT.
        count = 0;
        faceListInfoSaved = null;
        faceListInfoOnline = null;
        //设备的数据
        pageModel.getPageFromSaved(context, getHotelOrFootBathSavedTag(), pageSavedInfoCallback);
        // The online fetch starts only after a successful network check; a failed check counts as
        // the online source finishing with nothing.
        new NetworkConnect().checkNetwork(context, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {

                pageModel.getPageFromOnline(context, pageOnlineCallback);
            }

            @Override
            public void connectFailed() {
                count++;
                dealHotelOrFootBathInfo();
            }
        });

    }

    public void getCinemaPageInfo(PageContract.View view) {
        this.view = view;
        count = 0;
        faceListInfoSaved = null;
        faceListInfoOnline = null;
        pageModel.getPageFromSaved(context, getCinemaSavedTag(), cinemaPageSavedInfoCallback);
        new NetworkConnect().checkNetwork(context, new NetworkConnect.OnNetworkCallback() {
            @Override
            public void connectSuccess() {
                pageModel.getCinemaPageFromOnline(context, cinemaPageOnlineCallback);
            }

            @Override
            public void connectFailed() {
                count++;
                dealCinemaFaceInfo();
            }
        });
    }

    /**
     * Both wrappers build the key at deal time, so the tag reflects the face or agent type at the
     * moment the round completes.
     */
    private void dealCinemaFaceInfo() {
        String tag = getCinemaSavedTag();
        dealFaceInfo(tag);
    }


    private void dealHotelOrFootBathInfo() {
        String tag = getHotelOrFootBathSavedTag();
        dealFaceInfo(tag);
    }

    private String getHotelOrFootBathSavedTag() {
        return INTERFACE_INFO_TAG + "-" + FaceControlManger.getInstance().getFace(context);

    }

    private String getCinemaSavedTag() {
        return INTERFACE_CINEMA_TAG + "-" + StoreUtil.Companion.getAgentType(context);

    }


    //自定义任务数使用这个类
    private void dealFaceInfo(String savedTag) {
        // Runs on every report but acts only once count reaches two. Trace for a saved copy with
        // no network: saved onSuccess makes count 1 and returns, then connectFailed makes count 2.
        // No branch below matches, so the saved page stays shown.
        Log.d("PageInfo", "count: " + count);
        //如果次数小于2，说明任务没有执行完
        if (count < CAN_DEAL_COUNT) {
            return;
        }
        //假如说这两个数据都是空的
        if (faceListInfoSaved == null && faceListInfoOnline == null) {
            FaceListInfo faceListInfo;
            //设备数据为空，从默认中读取
            if (savedTag.contains("cinema")) {
                faceListInfo = pageModel.getCinemaPageData(context);
            } else {
                faceListInfo = pageModel.getPageFromDefault(context);
            }

            if (faceListInfo != null) {
                //本地数据为空，显示默认数据
                view.showPage(faceListInfo);
            }
            Log.d(TAG, "show default face data");
        }

        // When both copies are present they are compared by their Gson JSON text. An equal online
        // copy causes no redraw or write, while a different one replaces the page and the cache.
        if (faceListInfoSaved != null && faceListInfoOnline != null) {
            Gson gson = new Gson();
            //只判断一级的，两个任务都执行完毕了
            String faceString = gson.toJson(faceListInfoSaved);
            String faceStringOnline = gson.toJson(faceListInfoOnline);
            //判断两个对象是否是一样的
            if (!faceString.equals(faceStringOnline)) {
                //显示在线数据
                view.showPage(faceListInfoOnline);
                //解析存入本地
                putCacheString(context, savedTag, faceStringOnline);
                Log.d(TAG, "show  net online data");
            }

        }

        //已经保存的数据为空的时候
        if (faceListInfoOnline != null && faceListInfoSaved == null) {
            view.showPage(faceListInfoOnline);
            //解析存入本地
            String faceStringOnline = new Gson().toJson(faceListInfoOnline);
            putCacheString(context, savedTag, faceStringOnline);
            Log.d(TAG, "show first net online data");
        }
    }

    private void putCacheString(Context context, String key, String value) {
        // Stored in ACache's "interface" folder, keyed by the tag.
        ACache.get(context, CACHE_FOLDER).put(key, value);
    }

}
