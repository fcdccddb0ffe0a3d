/*
 * Sends click analytics events through the Umeng MobclickAgent. A lazily created singleton has one
 * report method per home-screen face. Each of these passes its face constant and the module bean
 * to reportModuleUmeng, which builds a model name from the bean's app and file types and records a
 * model_click_times event holding the face and the model. Separate methods record third-party
 * video clicks, live clicks and uninstalls as events of their own, and the uninstall event also
 * carries the pid from QnSystemInfoUtils.
 */
package com.dorberio.launcher.commonhelper;

import android.content.Context;

import com.example.utils.FaceControlManger;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.utils.LauncherOpenPageUtils;
import com.dorberio.library.utils.AppsManager;
import com.dorberio.library.utils.QnDeviceUtils;
import com.dorberio.sys.library.QnSystemInfoUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class UmengReportManger {

    private static final String FACE_CINEMA = "face_cinema";
    private static final String FACE_THREE = "face_three";
    private static final String FACE_FOURTH = "face_fourth";
    private static final String FACE_TWO = "face_two";
    private static final String FACE_ONE = "face_one";
    /**
     * Map key under which every model-click event carries its face constant, such as face_one.
     */
    private static final String KEY_FACE_TYPE = "face_type";
    public static final String KEY_SCREENSAVER_TIMES = "screensaver_times";
    private static final String KEY_CLICK = "third_face_video_click";
    private static final String KEY_MODEL_CLICK_TIMES = "model_click_times";
    /**
     * volatile is needed for the double-checked locking in getInstance, so that no thread can see
     * an instance that is only partly built.
     */
    private static volatile UmengReportManger umengReportManger;
    private static final String MODEL_NAME = "model_name";

    private UmengReportManger() {

    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock,
     * ensures two racing threads create only one instance.
     */
    public static UmengReportManger getInstance() {
        if (umengReportManger == null) {
            synchronized (UmengReportManger.class) {

                if (umengReportManger == null) {
                    umengReportManger = new UmengReportManger();
                }
            }
        }
        return umengReportManger;
    }

    /**
     * Face and model go into one map on a single event, so the analytics data can be split by
     * both.
     */
    private void reportUmeng(Context context, String faceType, String modelName) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_FACE_TYPE, faceType);
        map.put(MODEL_NAME, modelName);
        MobclickAgent.onEvent(context, KEY_MODEL_CLICK_TIMES, map);
    }

    public void reportFaceOneUmeng(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        reportModuleUmeng(context, FACE_ONE, bean);

    }

    public void reportFaceTwoUmeng(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        reportModuleUmeng(context, FACE_TWO, bean);

    }

    public void reportFaceThreeUmeng(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        reportModuleUmeng(context, FACE_THREE, bean);

    }

    public void reportFaceCinemaUmeng(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        reportModuleUmeng(context, FACE_CINEMA, bean);

    }

    public void reportFaceFourthUmeng(Context context, FaceListInfo.DataBean.ModuleListBean bean) {
        reportModuleUmeng(context, FACE_FOURTH, bean);

    }


    /**
     * For appType "1" the bean produces two events: one from the inner switch with a derived name
     * such as "<package>--<bean name>", then one with the bare name after the outer switch. Type
     * "2" produces only the bare-name event, and any other type produces none. A null bean is
     * ignored.
     */
    private void reportModuleUmeng(Context context, String faceType, FaceListInfo.DataBean.ModuleListBean bean) {
        if (bean == null) {
            return;
        }
        String appType = bean.getAppType();
        // A switch on a String throws NullPointerException when the value is null, so the bean
        // needs an app type here and, for type "1", a file type.
        switch (appType) {
            case "1":
                String fileType = bean.getFileType();
                switch (fileType) {
                    case "tv":
                        // Which package name is reported for tv depends on whether
                        // com.pelraren.newsettings is installed and the device is not MX1.
                        String epgName = AppsManager.isPackageInstalled(context, "com.pelraren.newsettings") && !QnDeviceUtils.isMX1() ? "com.hunantv.license" : "com.pelraren.yingshi.MANGGUO";
                        reportUmeng(context, faceType, epgName + "--" + bean.getName());
                        break;
                    case "music":
                        String musicName = "com.pelraren.doubanfm";
                        reportUmeng(context, faceType, musicName + "--" + bean.getName());
                        break;
                    case "yb_app":
                        // The app-center entry reports a fixed label without the bean name.
                        String boxName = "应用中心";
                        reportUmeng(context, faceType, boxName);
                        break;
                    case "zhibo":
                        String liveType;
                        // When the HDMI name equals the app label, the live package comes from
                        // FaceControlManger; otherwise the source is reported as hdmi.
                        if ("应用".equals(LauncherOpenPageUtils.getHdmiName(context))) {
                            liveType = FaceControlManger.getInstance().getTypeZhiBoPackName(context);
                            reportUmeng(context, faceType, liveType + "--" + bean.getName());
                        } else {
                            liveType = "hdmi";
                            reportUmeng(context, faceType, liveType + "--" + bean.getName());

                        }
                        break;
                    case "cinema":

                        String cinemaType = "com.pelraren.gimicinema";
                        reportUmeng(context, faceType, cinemaType + "--" + bean.getName());
                        break;
                    default:
                        // Any other file type uses the bean's own projector app name as the
                        // package part.
                        reportUmeng(context, faceType, bean.getProjectorAppName() + "--" + bean.getName());
                        break;

                }
                break;
            case "2":
                //只上报名称
                break;
            default:
                return;

        }
        // Reached only for types "1" and "2", because the default branch returns before this line.
        reportUmeng(context, faceType, bean.getName());
    }

    public void reportThirdFaceVideoClick(Context context, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put(KEY_CLICK, name);
        // The event id and the map key are the same string.
        MobclickAgent.onEvent(context, KEY_CLICK, map);
    }

    public void reportLiveClick(Context context, String name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("live_click", name);
        MobclickAgent.onEvent(context, "live_click", map);
    }

    public void reportUninstallInfo(Context context, String name) {
        HashMap<String, String> map = new HashMap<>();
        // Puts the system pid and the uninstalled name together in one event.
        map.put("do_uninstall_pid", QnSystemInfoUtils.getPid());
        map.put("do_uninstall_name", name);
        MobclickAgent.onEvent(context, "do_uninstall", map);
    }

}
