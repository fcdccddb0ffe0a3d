/*
 * Opens a module chosen from a face list. The module name is cached first, then the method
 * branches on appType. For appType "1", the fileType is mapped through InterFaceUtils.getType to a
 * key. That key picks a built-in page, casting, HDMI, a fixed cinema app, or startApp for anything
 * else, and most branches first report the click through FaceUseReport. startApp routes a few
 * package names to built-in pages and launches installed apps. For apps that are not installed, it
 * asks ThirdAppModel for install details. For appType "2", defaultType selects the video or
 * picture page. showPromote logs a message and shows it as a long toast.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.example.utils.ACache
import com.example.utils.InterFaceUtils
import com.example.utils.KLog
import com.example.utils.OpenCastScreenUtils
import com.dorberio.launcher.bean.FaceListInfo
import com.dorberio.launcher.bean.ThirdAppInfo
import com.dorberio.launcher.interfaces.CommonCallback
import com.dorberio.launcher.model.ThirdAppModel
import com.dorberio.launcher.presenter.OtherAppInstallUtil
import com.dorberio.library.utils.AppsManager

object OldFaceModuleOpenUtil {

    fun openModule(context: Context, moduleListBean: FaceListInfo.DataBean.ModuleListBean?) {
        if (moduleListBean == null) {
            return
        }
        // The name is stored under "module_name" before any dispatch, so it is saved even when
        // nothing ends up opening, for example when appType is neither "1" nor "2".
        ACache.get(context).put("module_name", moduleListBean.name)

        if (moduleListBean.appType == "1") {
            val fileType = InterFaceUtils.getType(moduleListBean.fileType)
            when (fileType) {
                "open_app" -> {

                }
                "yb_app" -> {
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, moduleListBean.appPackName)
                    FaceChildModuleOpenUtil.openFolderPage(context)
                }
                "53", "54" -> {
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, moduleListBean.appPackName)
                    OpenCastScreenUtils.startCastScreen(context)
                }
                "tv" -> {//打开电视
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, moduleListBean.appPackName)
                    LauncherOpenPageUtils.openTv(context)
                }
                "music" -> {//打开音乐
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, moduleListBean.appPackName)
                    LauncherOpenPageUtils.openMusic(context)
                }
                "zhibo" -> {//外接设备
                    // This branch opens HDMI without reporting a click, unlike the other branches
                    // that open something.
                    LauncherOpenPageUtils.openHdmi(context)
                }
                "cinema" -> {
                    // The click report here uses the fixed cinema package rather than the module's
                    // appPackName.
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, "com.pelraren.gimicinema")
                    AppsManager.launchActivity(context, "com.pelraren.gimicinema", "com.pelraren.gimicinema.activity.StartActivity")
                }
                else -> {//优先使用第三方应用拉起
                    FaceUseReport.reportModuleClick(context, moduleListBean.name, moduleListBean.appPackName)
                    startApp(context, moduleListBean)
                }
            }

        } else if (moduleListBean.appType == "2") {
            // defaultType "2" opens video and "1" opens pictures; any other value only shows a
            // toast.
            if (moduleListBean.defaultType == "2") {
                LauncherOpenPageUtils.openVideoPage(context, moduleListBean)
            }else if (moduleListBean.defaultType == "1") {
                LauncherOpenPageUtils.openPicturePage(context, moduleListBean)
            } else {
                showPromote(context, "没有可以打开的资源")
            }
        }
    }

    /**
     * Three package names are handled without checking installation and return early. All other
     * packages are launched if installed; otherwise install details are requested.
     */
    private fun startApp(context: Context, bean: FaceListInfo.DataBean.ModuleListBean) {
        when (bean.appPackName) {
            "com.pelraren.wirelessscreen" -> {//投屏
                OpenCastScreenUtils.startCastScreen(context)
                return
            }
            "com.dorberio.hdmi" -> {
                LauncherOpenPageUtils.openDefaultHdmi(context)
                return
            }
            "com.dorberio.suggestion" -> {//意见建议
                LauncherOpenPageUtils.openSuggestion(context)
                return
            }
        }

        if (AppsManager.isPackageInstalled(context, bean.appPackName)) {
            AppsManager.launchAPP(context, bean.appPackName)
        } else {//没有安装
            // For a package that is not installed, a non-null lookup result is handed to
            // OtherAppInstallUtil.sendInstallInfo with its package name, download URL and display
            // name.
            val thirdAppModel = ThirdAppModel()
            thirdAppModel.getThirdAppData(bean.appPackName, object : CommonCallback<ThirdAppInfo> {
                override fun callback(thirdAppInfo: ThirdAppInfo?) {
                    // A null result is handled the same way as failed(): a download prompt, then
                    // the com.dorberio.qnauthapp.func.all app is opened.
                    if (thirdAppInfo != null) {
                        OtherAppInstallUtil.sendInstallInfo(context, thirdAppInfo.pack_name, thirdAppInfo.down_url, thirdAppInfo.name)
                    } else { //下载第三方失败
                        // The prompt uses projectorAppName and falls back to the module name when
                        // that is empty.
                        var promoteMsg = bean.projectorAppName
                        if (TextUtils.isEmpty(promoteMsg)) {
                            promoteMsg = bean.name
                        }
                        showPromote(context, "请下载:$promoteMsg")
                        AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all")
                    }
                }

                override fun failed() {
                    // Uses the same prompt fallback and app launch as a null result in callback.
                    var promoteMsg = bean.projectorAppName
                    if (TextUtils.isEmpty(promoteMsg)) {
                        promoteMsg = bean.name
                    }
                    showPromote(context, "请下载:$promoteMsg")
                    AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all")
                }
            })
        }
    }

    fun showPromote(context: Context?, msg: String?) {
        // With an empty or null message, or a null context, nothing is logged or shown.
        if (!TextUtils.isEmpty(msg) && context != null) {
            KLog.d(msg)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
        }
    }
}
