/*
 * Turns launcher module data into Android screen launches and picks TV input sources. The video
 * and picture methods copy each item of a FaceListInfo module into service beans, pack them as
 * Intent extras and start VideoActivity or PictureActivity; when the module or its list is null or
 * empty they show a message and start nothing. The variants differ in how that message appears
 * (toast, or snackbar on a given view) and in whether screensaver extras are added. The HDMI
 * methods read the source list from QnSystemInfoUtils and either switch input or launch the
 * configured live-TV app. All methods are static and keep no state between calls.
 */
package com.dorberio.launcher.utils;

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
import com.dorberio.launcher.bean.ServiceMusicBean;
import com.dorberio.launcher.bean.ServiceVideoBean;
import com.dorberio.launcher.commonhelper.UmengReportManger;
import com.dorberio.launcher.mslauncher.PictureActivity;
import com.dorberio.launcher.mslauncher.SuggestionActivity;
import com.dorberio.launcher.mslauncher.VideoActivity;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LauncherOpenPageUtils {
    /**
     * Checks the bean before its list, so a null bean never reaches getVideo. Each VideoBean
     * becomes a ServiceVideoBean built from image, md5 and sort, in the same order as the module
     * list. A list of three videos gives three extras entries under "video-list".
     */
    public static void openVideoPage(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> oldVideoList = bean == null ? null : bean.getVideo();
        if (bean == null || oldVideoList == null || oldVideoList.isEmpty()) {
            ToastShowUtil.toastShow(context.getApplicationContext(), "没有可播放视频");
            return;
        }
        List<ServiceVideoBean> serviceVideoBeans = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.VideoBean videoBean : oldVideoList) {
            serviceVideoBeans.add(new ServiceVideoBean(videoBean.getImage(), videoBean.getMd5(), videoBean.getSort()));
        }
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        // The cast is valid because the list is an ArrayList, which is Serializable; the receiving
        // activity reads this extra and "video-tag" back by these exact keys, so renaming a key
        // here breaks playback there.
        bundle.putSerializable("video-list", (Serializable) serviceVideoBeans);
        bundle.putString("video-tag", bean.getFileType());
        bundle.putString("module_name", bean.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same conversion and extras as the toast version; only the empty-input message differs, shown
     * as a snackbar anchored to the given view, so the view must still be attached when this runs.
     */
    public static void openVideoPage(Context context, FaceListInfo.DataBean.ModuleListBean bean, View view) {
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> oldVideoList = bean == null ? null : bean.getVideo();
        if (bean == null || oldVideoList == null || oldVideoList.isEmpty()) {
            SnackBarUtil.showSnackBar("没有可播放视频", view);
            return;
        }
        List<ServiceVideoBean> serviceVideoBeans = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.VideoBean videoBean : oldVideoList) {
            serviceVideoBeans.add(new ServiceVideoBean(videoBean.getImage(), videoBean.getMd5(), videoBean.getSort()));
        }
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video-list", (Serializable) serviceVideoBeans);
        bundle.putString("video-tag", bean.getFileType());
        bundle.putString("module_name", bean.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Screensaver launch: the same video list and tag, but no "module_name" extra, and a
     * "screensaver" flag.
     */
    public static void openVideoPageScreenSaver(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        List<FaceListInfo.DataBean.ModuleListBean.VideoBean> oldVideoList = bean == null ? null : bean.getVideo();
        if (bean == null || oldVideoList == null || oldVideoList.isEmpty()) {
            ToastShowUtil.toastShow(context.getApplicationContext(), "没有可播放视频");
            return;
        }
        List<ServiceVideoBean> serviceVideoBeans = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.VideoBean videoBean : oldVideoList) {
            serviceVideoBeans.add(new ServiceVideoBean(videoBean.getImage(), videoBean.getMd5(), videoBean.getSort()));
        }
        Intent intent = new Intent(context, VideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("video-list", (Serializable) serviceVideoBeans);
        bundle.putString("video-tag", bean.getFileType());
        // The flag is put on the intent directly, and putExtras on the next line merges the bundle
        // in without removing it.
        intent.putExtra("screensaver", true);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The picture path copies image, md5, name and version of each item into a PictureList, which
     * travels as one "picture_list" extra. Background music is optional and does not block the
     * launch.
     */
    public static void openPicturePage(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> oldPicture = bean == null ? null : bean.getPictureList();
        if (bean == null || oldPicture == null || oldPicture.isEmpty()) {
            Log.d("ThirdFaceFragment", "no picture");
            ToastShowUtil.toastShow(context.getApplicationContext(), "没有可打开的图片");
            return;
        }
        PictureList data = new PictureList();
        List<PictureList.PictureListBean> dataList = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.PictureListBean pictureListBean : oldPicture) {
            PictureList.PictureListBean serviceObject = new PictureList.PictureListBean();
            serviceObject.setImage(pictureListBean.getImage());
            serviceObject.setMd5(pictureListBean.getMd5());
            serviceObject.setName(pictureListBean.getName());
            serviceObject.setVersion(pictureListBean.getVersion());
            dataList.add(serviceObject);
        }
        data.setPictureList(dataList);
        Intent intent = new Intent(context, PictureActivity.class);
        // "music_data" is added only for a non-empty music list, so the activity sees the key
        // missing rather than an empty list when there is no music. Each entry keeps only image
        // and md5.
        if (bean.getMusicList() != null && !bean.getMusicList().isEmpty()) {
            List<FaceListInfo.DataBean.ModuleListBean.MusicBean> oldMusic = bean.getMusicList();
            List<ServiceMusicBean> serviceMusicBeans = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean.MusicBean musicBean : oldMusic) {
                serviceMusicBeans.add(new ServiceMusicBean(musicBean.getImage(), musicBean.getMd5()));
            }
            intent.putExtra("music_data", (Serializable) serviceMusicBeans);
        }
        intent.putExtra("module_name", bean.getName());
        intent.putExtra("picture_list", data);
        context.startActivity(intent);
    }

    /**
     * Snackbar variant of openPicturePage; it puts the same extras, only in a different order,
     * which does not change the resulting intent.
     */
    public static void openPicturePage(Context context, FaceListInfo.DataBean.ModuleListBean bean, View view) {
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> oldPicture = bean == null ? null : bean.getPictureList();
        if (bean == null || oldPicture == null || oldPicture.isEmpty()) {
            Log.d("ThirdFaceFragment", "no picture");
            SnackBarUtil.showSnackBar("没有可打开的图片", view);
            return;
        }
        PictureList data = new PictureList();
        List<PictureList.PictureListBean> dataList = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.PictureListBean pictureListBean : oldPicture) {
            PictureList.PictureListBean serviceObject = new PictureList.PictureListBean();
            serviceObject.setImage(pictureListBean.getImage());
            serviceObject.setMd5(pictureListBean.getMd5());
            serviceObject.setName(pictureListBean.getName());
            serviceObject.setVersion(pictureListBean.getVersion());
            dataList.add(serviceObject);
        }
        data.setPictureList(dataList);
        Intent intent = new Intent(context, PictureActivity.class);
        if (bean.getMusicList() != null && !bean.getMusicList().isEmpty()) {
            List<FaceListInfo.DataBean.ModuleListBean.MusicBean> oldMusic = bean.getMusicList();
            List<ServiceMusicBean> serviceMusicBeans = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean.MusicBean musicBean : oldMusic) {
                serviceMusicBeans.add(new ServiceMusicBean(musicBean.getImage(), musicBean.getMd5()));
            }
            intent.putExtra("music_data", (Serializable) serviceMusicBeans);
        }
        intent.putExtra("picture_list", data);
        intent.putExtra("module_name", bean.getName());
        context.startActivity(intent);
    }

    /**
     * Screensaver variant: omits "module_name", adds "screensaver" and the module's "isAd" value,
     * and reports an empty list with a long toast built on the passed context instead of the
     * application context.
     */
    public static void openPictureScreensaver(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        List<FaceListInfo.DataBean.ModuleListBean.PictureListBean> oldPicture = bean == null ? null : bean.getPictureList();
        if (bean == null || oldPicture == null || oldPicture.isEmpty()) {
            Toast.makeText(context, "没有可打开的图片", Toast.LENGTH_LONG).show();
            return;
        }
        PictureList data = new PictureList();
        List<PictureList.PictureListBean> dataList = new ArrayList<>();
        for (FaceListInfo.DataBean.ModuleListBean.PictureListBean pictureListBean : oldPicture) {
            PictureList.PictureListBean serviceObject = new PictureList.PictureListBean();
            serviceObject.setImage(pictureListBean.getImage());
            serviceObject.setMd5(pictureListBean.getMd5());
            serviceObject.setName(pictureListBean.getName());
            serviceObject.setVersion(pictureListBean.getVersion());
            dataList.add(serviceObject);
        }
        data.setPictureList(dataList);
        Intent intent = new Intent(context, PictureActivity.class);
        if (bean.getMusicList() != null && !bean.getMusicList().isEmpty()) {
            List<FaceListInfo.DataBean.ModuleListBean.MusicBean> oldMusic = bean.getMusicList();
            List<ServiceMusicBean> serviceMusicBeans = new ArrayList<>();
            for (FaceListInfo.DataBean.ModuleListBean.MusicBean musicBean : oldMusic) {
                serviceMusicBeans.add(new ServiceMusicBean(musicBean.getImage(), musicBean.getMd5()));
            }
            intent.putExtra("music_data", (Serializable) serviceMusicBeans);
        }
        intent.putExtra("picture_list", data);
        intent.putExtra("screensaver", true);
        intent.putExtra("isAd", bean.isAd());
        context.startActivity(intent);
    }

    /**
     * Switches to the first source returned by getHdmi; with no sources it does nothing.
     */
    public static void openDefaultHdmi(Context context) {
        List<String> list = QnSystemInfoUtils.getHdmi(context);
        if (!list.isEmpty()) {
            QnSystemInfoUtils.changeSource(context, list.get(0));
        }
    }

    /**
     * A name of "应用" means the live-TV slot is set to an app instead of an input: the click is
     * reported with the app's package, and the app is launched only if installed, with a second
     * usage report sent only after a launch. Any other name is reported and passed to
     * changeSource.
     */
    public static void openHdmi(Context context) {
        String hdmiName = getHdmiName(context);
        if ("应用".equals(hdmiName)) {
            String packageName = FaceControlManger.getInstance().getTypeZhiBoPackName(context);
            FaceUseReport.INSTANCE.reportModuleClick(context, "电视直播", packageName);
            if (AppsManager.isPackageInstalled(context, packageName)) {
                AppsManager.launchAPP(context, packageName);
                UmengReportManger.getInstance().reportLiveClick(context, FaceControlManger.getInstance().getZhiboAppName(context));
            } else {
                Toast.makeText(context, "应用未安装", Toast.LENGTH_SHORT).show();
            }
        } else {
            FaceUseReport.INSTANCE.reportModuleClick(context, "电视直播", hdmiName);
            QnSystemInfoUtils.changeSource(context, hdmiName);
        }
    }

    /**
     * The configured index picks from the source list with "应用" appended as its last entry. With
     * sources [A, B] the list is [A, B, 应用]: index 1 gives B, index 2 gives "应用", index 5 gives an
     * empty string.
     */
    public static String getHdmiName(Context context) {
        List<String> list = QnSystemInfoUtils.getHdmi(context);
        list.add("应用");
        int index = FaceControlManger.getInstance().getTypeZhibo(context);
        Log.d("getHdmiName", "index: +" + index);
        if (index < list.size()) {
            return list.get(index);
        } else {
            return "";
        }
    }

    /**
     * Starts the fixed action string through AppsManager; there is no installed check here.
     */
    public static void openMusic(Context context) {
        AppsManager.launchAction(context, "com.pelraren.doubanfm");
    }

    /**
     * When either settings package is installed and the device is not an MX1, a fixed package is
     * launched directly; otherwise startTV is called with a fixed action string and its extra
     * arguments.
     */
    public static void openTv(Context context) {
        if ((AppsManager.isPackageInstalled(context, "com.pelraren.newsettings") || AppsManager.isPackageInstalled(context, "com.android.newsettings")) && !QnDeviceUtils.isMX1()) {
            AppsManager.launchAPP(context, "com.hunantv.license");
        } else {
            AppsManager.startTV(context, "com.pelraren.yingshi.MANGGUO", 0, false);
        }
    }

    public static void openSuggestion(Context context) {
        Intent intent = new Intent(context, SuggestionActivity.class);
        context.startActivity(intent);
    }
}
