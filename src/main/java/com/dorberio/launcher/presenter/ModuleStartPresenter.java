/*
 * Opens whatever a tapped launcher module points at. Each entry point stores the module name under
 * "module_name" in ACache, reports the click through FaceUseReport, and branches on app type. Type
 * "1" launches an app through startApp, "2" opens a picture or video page by default type, and any
 * other type does nothing. startApp sends some package names to built-in pages; for the rest it
 * launches the installed package or, when the package is absent, asks ThirdAppModel for download
 * details to hand to OtherAppInstallUtil.
 */
package com.dorberio.launcher.presenter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.utils.ACache;
import com.example.utils.SnackBarUtil;
import com.dorberio.launcher.bean.FaceListInfo;
import com.dorberio.launcher.bean.ThirdAppInfo;
import com.dorberio.launcher.interfaces.CommonCallback;
import com.dorberio.launcher.model.ThirdAppModel;
import com.dorberio.launcher.mslauncher.SuggestionActivity;
import com.dorberio.launcher.utils.FaceChildModuleOpenUtil;
import com.dorberio.launcher.utils.FaceUseReport;
import com.dorberio.launcher.utils.LauncherOpenPageUtils;
import com.dorberio.library.utils.AppsManager;

public class ModuleStartPresenter {

    /**
     * Single-app form: the app pack name and projector app name are used whole. A null bean only
     * shows a message.
     */
    public void startModule(Context context, FaceListInfo.DataBean.ModuleListBean moduleBean, View moduleView) {
        if (moduleBean == null) {
            SnackBarUtil.showSnackBar("数据异常，请尝试重启设备", moduleView);
            return;
        }
        // The click is reported before the type is checked, so modules of an unknown type are
        // still reported.
        FaceUseReport.INSTANCE.reportModuleClick(context, moduleBean.getName(), moduleBean.getAppPackName());
        ACache.get(context).put("module_name", moduleBean.getName());
        // Any type other than "1" and "2" falls to default and opens nothing, with no message
        // shown.
        String moduleType = moduleBean.getAppType();
        switch (moduleType) {
            // APP
            case "1":
                String pkName = moduleBean.getAppPackName();
                String modelName = moduleBean.getProjectorAppName();
                startApp(context, pkName, modelName, moduleView);
                break;
            //File
            case "2":
                //文件是默认的照片或者视频
                String defaultType = moduleBean.getDefaultType();

                // Default type "1" opens the picture page and "2" the video page; anything else
                // shows a "no resource" message.
                switch (defaultType) {
                    case "1":
                        LauncherOpenPageUtils.openPicturePage(context, moduleBean, moduleView);
                        break;
                    case "2":
                        LauncherOpenPageUtils.openVideoPage(context, moduleBean, moduleView);
                        break;
                    default:
                        SnackBarUtil.showSnackBar("没有可以打开的资源", moduleView);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param position 二三级菜单所在的位置
     */
    public void startModule(Context context, FaceListInfo.DataBean.ModuleListBean moduleBean, int position, View moduleView) {
        // Menu form: the app fields hold comma-separated lists and position picks one entry. For
        // example, "a.b,c.d" with position 1 launches "c.d", so position must be below the entry
        // count of both lists.
        if (moduleBean == null) {
            SnackBarUtil.showSnackBar("数据异常，请尝试重启设备", moduleView);
            return;
        }
        ACache.get(context).put("module_name", moduleBean.getName());
        String moduleType = moduleBean.getAppType();
        switch (moduleType) {
            // APP
            case "1":
                String pkName = moduleBean.getAppPackName();
                String appName = moduleBean.getProjectorAppName();
                // String.split drops trailing empty strings, so a list that ends in a comma has
                // one entry fewer than its commas suggest.
                String[] pkNames = pkName.split(",");
                String[] appNames = appName.split(",");
                pkName = pkNames[position];
                appName = appNames[position];
                startApp(context, pkName, appName, moduleView);
                // Unlike the single-app form, the report here runs after startApp and carries the
                // chosen package rather than the whole list; file modules report an empty package.
                FaceUseReport.INSTANCE.reportModuleClick(context, moduleBean.getName(), pkName);
                break;
            //File
            case "2":
                FaceUseReport.INSTANCE.reportModuleClick(context, moduleBean.getName(), "");
                //文件是默认的照片或者视频
                String defaultType = moduleBean.getDefaultType();

                switch (defaultType) {
                    case "1":
                        LauncherOpenPageUtils.openPicturePage(context, moduleBean, moduleView);
                        break;
                    case "2":
                        LauncherOpenPageUtils.openVideoPage(context, moduleBean, moduleView);
                        break;
                    default:
                        SnackBarUtil.showSnackBar("没有可以打开的资源", moduleView);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * The package names in the cases are sent to built-in pages or fixed activities without any
     * install check. appName is used only in the "please download" message.
     */
    private void startApp(Context context, String pkName, final String appName, final View moduleView) {

        switch (pkName) {
            case "com.dorberio.tvlive":
                LauncherOpenPageUtils.openHdmi(context);
                break;
            case "com.dorberio.hdmi":
                LauncherOpenPageUtils.openDefaultHdmi(context);
                break;
            case "com.pelraren.gimicinema":
                // Launched by its explicit activity class inside that package.
                AppsManager.launchActivity(context, "com.pelraren.gimicinema", "com.pelraren.gimicinema.activity.StartActivity");
                break;
            case "com.dorberio.suggestion":
                //意见反馈
                Intent intent = new Intent(context, SuggestionActivity.class);
                context.startActivity(intent);
                break;
            case "com.dorberio.appsmanger":
                FaceChildModuleOpenUtil.Companion.openFolderPage(context);
                break;
            default:
                // A missing app is looked up for download info. If found, installation is handed
                // to the other app by broadcast. Otherwise the user gets a message and
                // "com.dorberio.qnauthapp.func.all" is opened.
                if (AppsManager.isPackageInstalled(context, pkName)) {
                    AppsManager.launchAPP(context, pkName);
                } else {
                    //应用不存在
                    ThirdAppModel thirdAppModel = new ThirdAppModel();
                    // The lookup answers through a callback. A null result and a failed lookup end
                    // the same way.
                    thirdAppModel.getThirdAppData(pkName, new CommonCallback<ThirdAppInfo>() {
                        @Override
                        public void callback(ThirdAppInfo object) {
                            if (object != null) {
                                OtherAppInstallUtil.sendInstallInfo(context, object.getPack_name(), object.getDown_url(), object.getName());
                            } else {
                                SnackBarUtil.showSnackBar("应用未安装,请下载 " + appName, moduleView);
                                AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all");
                            }
                        }

                        @Override
                        public void failed() {
                            SnackBarUtil.showSnackBar("应用未安装,请下载 " + appName, moduleView);
                            AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all");
                        }
                    });
                }
                break;
        }
    }

}
