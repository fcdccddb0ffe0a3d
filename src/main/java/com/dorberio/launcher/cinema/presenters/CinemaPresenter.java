/*
 * Loads the cinema page data through InterfaceManager and hands it to the view. It then fetches
 * the page's font file into the app cache and reports the file's path once its MD5 matches. load
 * must run first, because it stores the Context used by the font fetch, the failure toast and
 * startModule. Failing to get page data shows a long toast, while font download errors are only
 * logged. startModule launches a chosen module and sends a Umeng report for it.
 */
package com.dorberio.launcher.cinema.presenters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.utils.KLog;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.cinema.contracts.CinemaContacts;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.hotel.utils.InterfaceManager;
import com.dorberio.launcher.presenter.ModuleStartPresenter;
import com.dorberio.library.utils.FileUtils;
import com.dorberio.library.utils.MD5Util;
import com.dorberio.library.utils.OkHttpClientManager;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;

public class CinemaPresenter implements CinemaContacts.Presenter {

    private static final String TAG = "CinemaPresenter";
    private CinemaContacts.View view;
    private Context mContext;

    public CinemaPresenter(CinemaContacts.View view) {
        this.view = view;
    }


    @Override
    public void load(Context context) {
        // Each call replaces the stored context and issues a new request.
        mContext = context;
        getInterFaceList();
        KLog.d("repeat","load");
    }


    private void getInterFaceList() {
        InterfaceManager.getInstance().getCinemaUiData(mContext, new InterfaceManager.IGetUiData() {
            @Override
            public void getUiDataSuccess(FaceListInfo faceListInfo) {
                // The view receives the result first, even if it is null. The font is fetched only
                // when data exists and both the MD5 and the URL are non-empty.
                view.loadData(faceListInfo);
                if (faceListInfo != null && faceListInfo.getData() != null) {
                    FaceListInfo.DataBean.FontBean fontBean = faceListInfo.getData().getFontBean();
                    if (fontBean != null) {
                        if (!TextUtils.isEmpty(fontBean.getFontMd5()) && !TextUtils.isEmpty(fontBean.getFontUrl())) {
                            getFontFile(fontBean.getFontMd5(), fontBean.getFontUrl());
                        }
                    }else{
                        Log.d(TAG,"font bean is null");
                    }
                }
            }

            @Override
            public void getUiDataFailure(String failureMsg) {
                showPromote(failureMsg);
            }
        });
    }

    private void getFontFile(String fontMd5, String fontUrl) {
        Log.d(TAG, "getFontFile");
        // The cache file is named after the expected hash, <md5>.ttf in the cache directory, so a
        // matching file from an earlier load is reused without downloading.
        String dir = mContext.getCacheDir().getAbsolutePath();
        if (!TextUtils.isEmpty(fontMd5)) {
            File fontFile = new File(dir, fontMd5 + ".ttf");
            // A file that exists and hashes to the expected value goes to the view at once;
            // otherwise the download writes over the same path.
            if (fontFile.exists() && fontMd5.equals(MD5Util.getFileMD5String(fontFile))) {
                view.loadFont(fontFile.getAbsolutePath());
                Log.d(TAG, "getFontFile::: " + fontFile.getAbsolutePath());
            } else {
                // Creates an empty file when none exists. A creation error is only printed and the
                // download still starts.
                if (!fontFile.exists()) {
                    try {
                        fontFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                }
                OkHttpClientManager.downloadAsyn(fontUrl, fontFile.getAbsolutePath(),
                        new OkHttpClientManager.ResultCallback<String>() {
                            @Override
                            public void onError(Request requrst, Exception e) {
                                Log.d(TAG, "download error::: " + e.toString());
                            }

                            @Override
                            public void onResponse(String path) {
                                Log.d(TAG, "download success::: " + fontFile.getAbsolutePath());
                                // The downloaded content is hashed again. Only a match reaches the
                                // view; otherwise the file is deleted, so the next load downloads
                                // it again.
                                String md5 = MD5Util.getFileMD5String(new File(path));
                                if (md5.equals(fontMd5)) {
                                    view.loadFont(path);
                                } else {
                                    FileUtils.deleteSomeFile(path);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Relies on the context stored by load.
     */
    public void startModule(FaceListInfo.DataBean.ModuleListBean moduleListBean,View v){
        new ModuleStartPresenter(  ).startModule(mContext,moduleListBean,v);
        UmengReportManger.getInstance().reportFaceCinemaUmeng(mContext,moduleListBean);
    }

    /**
     * Uses the stored context, so it can only be called after load.
     */
    private void showPromote(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_LONG).show();
    }
}
