/*
 * Opens the launcher's content pages from a face module: video and picture lists are checked for
 * content, packed into intent extras and handed to VideoActivity or PictureActivity, and a toast
 * or snackbar is shown when the list is null or empty. The screensaver variants add a
 * "screensaver" flag to the same intents, and the picture one also adds "isAd". Other helpers map
 * a configured index onto the HDMI source list to switch source or launch an app, start fixed
 * music and TV packages, and open SuggestionActivity. All methods are stateless statics that start
 * activities through the caller's context.
 */
package com.dorberio.launcher.general;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.utils.FaceControlManger;
import com.example.utils.SnackBarUtil;
import com.example.utils.ToastShowUtil;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.PictureList;
import com.dorberio.launcher.mslauncher.PictureActivity;
import com.dorberio.launcher.mslauncher.VideoActivity;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description : 封装打开页面的工具类
 */
public class LauncherOpenPageUtils {
    /**
     * 视频打开方式
     * @param context
     * @param module
     */
    public static void openVideoPage(Context context, FaceListInfo.DataBean.ModuleListBean module) {
        // A null module and a null or empty video list all fall to the else branch, so
        // VideoActivity never starts without at least one video.
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> videos = module != null ? module.getVideo() : null;
        if (module != null && videos != null && !videos.isEmpty()) {
            Intent intent = new Intent(context, VideoActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires the list returned by getVideo to be a Serializable implementation,
            // otherwise it throws ClassCastException; VideoActivity gets the list under
            // "video-list" and the module's file type under "video-tag".
            bundle.putSerializable("video-list", (Serializable) videos);
            bundle.putString("video-tag", module.getFileType());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ToastShowUtil.toastShow(context.getApplicationContext(),"没有可播放视频");
        }
    }

    /**
     * 视频打开方式
     * @param context
     * @param module
     */
    public static void openVideoPage(Context context, FaceListInfo.DataBean.ModuleListBean module,View view) {
        // Same launch as the two-argument version; only the empty case differs, reporting through
        // a snackbar anchored on the given view instead of a toast.
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> videos = module != null ? module.getVideo() : null;
        if (module != null && videos != null && !videos.isEmpty()) {

            Intent intent = new Intent(context, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("video-list", (Serializable) videos);
            bundle.putString("video-tag", module.getFileType());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            SnackBarUtil.showSnackBar("没有可播放视频",view);
        }
    }

    /**
     * 视频打开方式（带屏保参数）
     * @param context
     * @param module
     */
    public static void openVideoPageScreenSaver(Context context, FaceListInfo.DataBean.ModuleListBean module) {
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> videos = module != null ? module.getVideo() : null;
        if (module != null && videos != null && !videos.isEmpty()) {
            Intent intent = new Intent(context, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("video-list", (Serializable) videos);
            bundle.putString("video-tag", module.getFileType());
            // The flag is set on the intent itself before putExtras merges the bundle in, so the
            // started intent carries both the flag and the bundle's entries.
            intent.putExtra("screensaver",true);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            ToastShowUtil.toastShow(context.getApplicationContext(),"没有可播放视频");
        }
    }

    /**
     * 图片打开方式（具体实现和视频有所区别）
     * @param context
     * @param module
     */
    public static void openPicturePage(Context context, FaceListInfo.DataBean.ModuleListBean module){
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> pictures = module != null ? module.getPictureList() : null;
        if (module != null && pictures != null && !pictures.isEmpty()){
            PictureList pictureList = new PictureList();
            List<PictureList.PictureListBean> pictureListBeans = new ArrayList<>();
            // Each module picture is copied field by field (image, md5, name, version) into
            // PictureList's own bean type, because PictureActivity receives a PictureList under
            // "picture_list" rather than the module's list; three module pictures give a
            // three-entry list in the same order.
            for (FaceListInfo.DataBean.ModuleListBean.PictureListBean picture : pictures){
                PictureList.PictureListBean pictureListBean = new PictureList.PictureListBean();
                pictureListBean.setImage(picture.getImage());
                pictureListBean.setMd5(picture.getMd5());
                pictureListBean.setName(picture.getName());
                pictureListBean.setVersion(picture.getVersion());
                pictureListBeans.add(pictureListBean);
            }
            pictureList.setPictureList(pictureListBeans);
            Intent mIntent = new Intent(context, PictureActivity.class);
            mIntent.putExtra("picture_list",pictureList);
            context.startActivity(mIntent);
        } else {
            Log.d("ThirdFaceFragment","no picture");
            ToastShowUtil.toastShow(context.getApplicationContext(),"没有可打开的图片");
        }
    }

    /**
     * Same conversion and launch as the two-argument openPicturePage; the empty case is shown as a
     * snackbar on the given view.
     */
    public static void openPicturePage(Context context, FaceListInfo.DataBean.ModuleListBean module,View view) {
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> pictures = module != null ? module.getPictureList() : null;
        if (module != null && pictures != null && !pictures.isEmpty()){
            PictureList pictureList = new PictureList();
            List<PictureList.PictureListBean> pictureListBeans = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean.PictureListBean picture : pictures){
                PictureList.PictureListBean pictureListBean = new PictureList.PictureListBean();
                pictureListBean.setImage(picture.getImage());
                pictureListBean.setMd5(picture.getMd5());
                pictureListBean.setName(picture.getName());
                pictureListBean.setVersion(picture.getVersion());
                pictureListBeans.add(pictureListBean);
            }
            pictureList.setPictureList(pictureListBeans);
            Intent mIntent = new Intent(context, PictureActivity.class);
            mIntent.putExtra("picture_list",pictureList);
            context.startActivity(mIntent);
        } else {
            Log.d("ThirdFaceFragment","no picture");
            SnackBarUtil.showSnackBar("没有可打开的图片",view);
        }
    }

    public static void openPictureScreensaver(Context context, FaceListInfo.DataBean.ModuleListBean module){
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> pictures = module != null ? module.getPictureList() : null;
        if (module != null && pictures != null && !pictures.isEmpty()){
            PictureList pictureList = new PictureList();
            List<PictureList.PictureListBean> pictureListBeans = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean.PictureListBean picture : pictures){
                PictureList.PictureListBean pictureListBean = new PictureList.PictureListBean();
                pictureListBean.setImage(picture.getImage());
                pictureListBean.setMd5(picture.getMd5());
                pictureListBean.setName(picture.getName());
                pictureListBean.setVersion(picture.getVersion());
                pictureListBeans.add(pictureListBean);
            }
            pictureList.setPictureList(pictureListBeans);
            Intent mIntent = new Intent(context, PictureActivity.class);
            mIntent.putExtra("picture_list",pictureList);
            mIntent.putExtra("screensaver",true);
            // Passes the module's isAd value to the picture page alongside the screensaver flag.
            mIntent.putExtra("isAd",module.isAd());
            context.startActivity(mIntent);
        } else {
            // Toasts through the given context directly, unlike the other variants, which use the
            // application context.
            Toast.makeText(context,"没有可打开的图片",Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 切换到配置的HDMI信号源，或打开配置的应用
     * @param context
     */
    public static void openHdmi(Context context) {
        // The name comes from the configured index; the extra last entry of the list selects app
        // mode instead of a signal source.
        String hdmiName = getHdmiName(context);
        if ("应用".equals(hdmiName)) {
            String typeZhiBoPackName = FaceControlManger.getInstance().getTypeZhiBoPackName(context);
            // The configured package is launched only if installed; otherwise a short toast is
            // shown.
            if (AppsManager.isPackageInstalled(context, typeZhiBoPackName)) {
                AppsManager.launchAPP(context, typeZhiBoPackName);
            } else {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other name, including "" from an out-of-range index, is passed to changeSource
            // as a source name.
            QnSystemInfoUtils.changeSource(context, hdmiName);
        }
    }

    /**
     * Appends the app entry after the sources the system reports, so with two sources [A, B] the
     * list is [A, B, app]: index 0 gives A, index 2 gives app mode, index 3 or more gives "". The
     * add call needs getHdmi to return a list that accepts additions.
     */
    public static String getHdmiName(Context context) {
        List<String> hdmi = QnSystemInfoUtils.getHdmi(context);
        hdmi.add("应用");
        int index = FaceControlManger.getInstance().getTypeZhibo(context);
        Log.d("getHdmiName", "index: +" + index);
        if (index < hdmi.size())
            return hdmi.get(index);

        return "";
    }

    public static void openMusic(Context context) {
        // Starts a fixed package through AppsManager.launchAction.
        AppsManager.launchAction(context, "com.pelraren.doubanfm");
    }

    public static void openTv(Context context) {
        // A fixed app is launched when either settings package is installed and the device is not
        // isMX1; otherwise AppsManager.startTV is called with a fixed target and arguments.
        if ((AppsManager.isPackageInstalled(context, "com.pelraren.newsettings")
                || AppsManager.isPackageInstalled(context, "com.android.newsettings")) && !QnDeviceUtils.isMX1()) {
            AppsManager.launchAPP(context, "com.hunantv.license");
        } else {
            AppsManager.startTV(context, "com.pelraren.yingshi.MANGGUO", 0, false);
        }
    }

    public static void openSuggestion(Context context){
        // Starts the suggestion screen with no extras; it reads its content from the cache itself.
        Intent suggestionIntent = new Intent(context,SuggestionActivity.class);
        context.startActivity(suggestionIntent);
    }
}
