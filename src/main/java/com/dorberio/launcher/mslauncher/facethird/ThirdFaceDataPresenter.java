/*
 * Fetches the face page data through InterfaceManager and passes its sections (theme, image list,
 * module list and video) to a FaceDataCallback. The last delivered copy of each section is kept in
 * fields and compared by serializing both with Gson, so a repeated fetch only fires callbacks for
 * sections whose JSON changed. A null theme, image list or module list is skipped and the cached
 * copy is kept. startThirdPageModule launches a chosen module and reports the launch.
 */
package com.dorberio.launcher.mslauncher.facethird;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.presenter.ModuleStartPresenter;

import java.util.ArrayList;
import java.util.List;

class ThirdFaceDataPresenter {


    private Context context;
    /**
     * Cached sections stay null until the first fetch delivers them. Gson serializes null as
     * "null", so the first non-null value always counts as changed.
     */
    private List<FaceListInfo.DataBean.ImageBean> imageBeans;
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    /**
     * Starts empty rather than null, so the first carousel comparison is made against [].
     */
    private List<FaceListInfo.DataBean.VideoTurn> videoTurnList =new ArrayList<>();
    private FaceListInfo.DataBean.Theme theme;
    private FaceListInfo.DataBean.VideoBean videoBean;

    ThirdFaceDataPresenter(Context context) {
        this.context = context;
    }

    void getFaceData(final FaceDataCallback faceDataCallback) {
        Log.d("ThirdFaceDataPresenter","getFaceData");
        InterfaceManager.getInstance().getUiData(context, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo listInfo) {
                // These locals shadow the cached fields, which is why the stores below go through
                // ThirdFaceDataPresenter.this.
                FaceListInfo.DataBean.VideoBean video = listInfo.getData().getMiddleLeft();
                List<FaceListInfo.DataBean.ImageBean> imageBeans = listInfo.getData().getMiddleRight();
                List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans = listInfo.getData().getModuleList();
                List<FaceListInfo.DataBean.VideoTurn> videoTurnList = listInfo.getData().getMiddleLeftList();
                FaceListInfo.DataBean.Theme theme = listInfo.getData().getTheme();
                Gson gson = new Gson();
                // Equality is by JSON text. A theme with the same field values as the cached one
                // serializes identically and is not sent again, while any changed field, or a
                // cached null, makes the strings differ.
                if (theme != null && !gson.toJson(theme).equals(gson.toJson(ThirdFaceDataPresenter.this.theme))) {
                    ThirdFaceDataPresenter.this.theme = theme;
                    faceDataCallback.showThemeColor(theme);
                }
                if (imageBeans != null && !gson.toJson(imageBeans).equals(gson.toJson(ThirdFaceDataPresenter.this.imageBeans))) {
                    ThirdFaceDataPresenter.this.imageBeans = imageBeans;
                    faceDataCallback.showImageBean(imageBeans);
                }
                if (moduleListBeans != null && !gson.toJson(moduleListBeans).equals(gson.toJson(ThirdFaceDataPresenter.this.moduleListBeans))) {
                    ThirdFaceDataPresenter.this.moduleListBeans = moduleListBeans;
                    faceDataCallback.showModule(moduleListBeans);
                }

                // A non-empty carousel list is sent with a null single video, and only when it
                // changed. Otherwise the single video is sent on every fetch, even null, and the
                // stored list is cleared.
                if (videoTurnList!=null&&videoTurnList.size()>0){
                    if (!gson.toJson(videoTurnList).equals(gson.toJson(ThirdFaceDataPresenter.this.videoTurnList))){
                        ThirdFaceDataPresenter.this.videoTurnList = videoTurnList;
                        // Passes the list read again from listInfo, which is the list just stored.
                        faceDataCallback.showVideoBean(null, listInfo.getData().getMiddleLeftList());
                    }
                }else{
                    // Resetting to empty means the next non-empty carousel list always differs
                    // from the cache and is delivered.
                    ThirdFaceDataPresenter.this.videoTurnList = new ArrayList<>();
                    faceDataCallback.showVideoBean(video,null);
                }
            }

            @Override
            public void getUiDataFailure(String msg) {
                // The failure message is passed straight through, and the cached sections are left
                // as they were.
                faceDataCallback.onFailed(msg);
            }
        });
    }

    /**
     * Starts the module for the given view, then reports the launch through UmengReportManger.
     */
    public void startThirdPageModule(Context mContext, FaceListInfo.DataBean.ModuleListBean moduleListBean,View view) {
        new ModuleStartPresenter().startModule(mContext,moduleListBean,view);
        UmengReportManger.getInstance().reportFaceThreeUmeng(mContext,moduleListBean);
    }


    /**
     * Implemented by the view. showVideoBean receives at most one non-null argument: either (null,
     * list) or (video, null).
     */
    public interface FaceDataCallback {
        void showThemeColor(FaceListInfo.DataBean.Theme theme);

        void showImageBean(List<FaceListInfo.DataBean.ImageBean> imageBeans);

        void showModule(List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans);

        void showVideoBean(FaceListInfo.DataBean.VideoBean videoBean, List<FaceListInfo.DataBean.VideoTurn> videoTurnList);

        void onFailed(String msg);
    }

}
