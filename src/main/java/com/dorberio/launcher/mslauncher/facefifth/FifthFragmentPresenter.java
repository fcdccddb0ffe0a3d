/*
 * Fetches the face's UI description through the InterfaceManager singleton and pushes its
 * background and module list to a FifthFragmentContract.View. A response whose JSON matches the
 * last accepted one is dropped, so repeated fetches do not redraw. It also starts a chosen module
 * and reports that start to analytics.
 */
package com.dorberio.launcher.mslauncher.facefifth;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.contract.FifthFragmentContract;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.presenter.ModuleStartPresenter;

import java.util.List;

public class FifthFragmentPresenter {
    public FifthFragmentContract.View view;
    public Context context;

    /**
     * These are the last module list and the last response accepted, kept so a repeat fetch can be
     * compared against them.
     */
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    private FaceListInfo faceListInfo;
    private FaceListInfo.DataBean.Theme theme;

    public FifthFragmentPresenter(Context context, FifthFragmentContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Currently only triggers the first page-data fetch.
     */
    public void initView() {
        getPageData();
    }


    public void getPageData() {
        InterfaceManager.getInstance().getUiData(context, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo response) {
                Gson gson = new Gson();
                if (response != null) {
                    //比较两个json字符串是否一样
                    if (gson.toJson(response).equals(gson.toJson(faceListInfo))) {
                        return;
                    }
                    // Cached before the list check, so a later identical response is skipped even
                    // when this one carried no modules.
                    faceListInfo = response;
                    List<FaceListInfo.DataBean.ModuleListBean> data = response.getData().getModuleList();
                    response.getData().getTheme();
                    FaceListInfo.DataBean.BackgroundBean backgroundBean = response.getData().getBackground();
                    if (backgroundBean != null) {
                        view.showBackground(backgroundBean);
                    }
                    // A null or empty list leaves the previous list and the view's current
                    // contents untouched.
                    if (data != null && data.size() > 0) {
                        moduleListBeans = data;
                        if (view != null) {
                            view.showModuleList(moduleListBeans);
                        }
                    }
                }
            }

            @Override
            public void getUiDataFailure(String msg) {
                if (view != null) {
                    view.showInfo(msg);
                }
            }
        });
    }

    /**
     * Builds a fresh ModuleStartPresenter for each launch, then reports the started module to the
     * analytics manager.
     */
    public void startFourthPageModule(final Context context, final FaceListInfo.DataBean.ModuleListBean data, View view) {
        ModuleStartPresenter moduleStartPresenter = new ModuleStartPresenter();
        moduleStartPresenter.startModule(context, data, view);
        UmengReportManger umengReportManger = UmengReportManger.getInstance();
        umengReportManger.reportFaceFourthUmeng(context, data);
    }
}
