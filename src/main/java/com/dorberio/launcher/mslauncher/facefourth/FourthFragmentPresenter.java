/*
 * Drives the fourth launcher face: it fills the bottom key-hint line with inline icons, fetches
 * the face's UI data through InterfaceManager and pushes the theme and module list to the contract
 * view, and starts a chosen module. initView builds the hint first and then starts the fetch. The
 * fetch answers through a callback that may come later, so every view call checks for a null view.
 * The last applied FaceListInfo is cached and compared as Gson JSON, so a response identical to
 * the one before is dropped without touching the view.
 */
package com.dorberio.launcher.mslauncher.facefourth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.google.gson.Gson;
import com.dorberio.launcher.R;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.contract.FourthFragmentPrsenterContract;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.presenter.ModuleStartPresenter;
import com.dorberio.launcher.widgets.VerticalImageSpan;

import java.util.List;

public class FourthFragmentPresenter {
    public Context context;
    public FourthFragmentPrsenterContract.View view;
    private List<FaceListInfo.DataBean.ModuleListBean> moduleListBeans;
    private FaceListInfo faceListInfo;
    private FaceListInfo.DataBean.Theme theme;

    public FourthFragmentPresenter(Context context, FourthFragmentPrsenterContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 初始化界面
     */
    public void initView() {
        setBottomPrompt();
        getFourthPageData();
    }

    /**
     * 设置底部提示
     */
    private void setBottomPrompt() {
        // Each icon replaces one character, the middle space of a quoted three-space gap; the gaps
        // sit 14 characters apart (select at 4, ok at 18, return at 32), so editing this text
        // means moving the setSpan offsets.
        String string = "按 \"   \" 选择    按 \"   \" 进入    按 \"   \" 返回";
        Bitmap bitmapOk = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_ok);
        Bitmap bitmapReturn = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_return);
        Bitmap bitmapSelect = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_select);
        VerticalImageSpan imageSpanOk = new VerticalImageSpan(context, bitmapOk);
        VerticalImageSpan imageSpanReturn = new VerticalImageSpan(context, bitmapReturn);
        VerticalImageSpan imageSpanSelect = new VerticalImageSpan(context, bitmapSelect);
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(imageSpanSelect, 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpanOk, 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(imageSpanReturn, 32, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (view != null) {
            view.showBottomPrompt(spannableString);
        }
    }

    /**
     * 获取第四界面的数据
     */
    public void getFourthPageData() {
        InterfaceManager.getInstance().getUiData(context, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo faceListInfo) {
                Gson gson = new Gson();
                // On the first response the cached field is null and Gson writes it as "null", so
                // any non-null data passes; the cache is replaced before the theme and list are
                // checked.
                if (faceListInfo != null && !gson.toJson(faceListInfo).equals(gson.toJson(FourthFragmentPresenter.this.faceListInfo))) {
                    FourthFragmentPresenter.this.faceListInfo = faceListInfo;
                    List<FaceListInfo.DataBean.ModuleListBean> list = faceListInfo.getData().getModuleList();
                    FaceListInfo.DataBean.Theme theme = faceListInfo.getData().getTheme();
                    // A theme is stored even without a default theme, but is only shown when
                    // getDefaultTheme is non-null.
                    if (theme != null) {
                        FourthFragmentPresenter.this.theme = theme;
                        if (view != null && theme.getDefaultTheme() != null) {
                            view.showTheme(theme);
                        }
                    }
                    // A null or empty module list leaves the previously shown list in place.
                    if (list != null && list.size() > 0) {
                        moduleListBeans = list;
                        if (view != null) {
                            view.showModuleList(moduleListBeans);
                        }
                    }
                }
            }

            @Override
            public void getUiDataFailure(String msg) {
                if(view != null){
                    view.showInfo(msg);
                }
            }
        });
    }

    /**
     * 启动module
     * @param context
     * @param moduleListBean
     * @param view
     */
    public void startFourthPageModule(Context context, FaceListInfo.DataBean.ModuleListBean moduleListBean,View view) {
        ModuleStartPresenter moduleStartPresenter = new ModuleStartPresenter();
        moduleStartPresenter.startModule(context, moduleListBean,view);
        UmengReportManger.getInstance().reportFaceFourthUmeng(context,moduleListBean);
    }

}
