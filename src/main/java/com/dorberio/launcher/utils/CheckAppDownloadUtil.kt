/*
 * Looks up an app by package through ThirdAppModel. On success it passes the app's package name,
 * download URL and name to OtherAppInstallUtil. On failure it shows a short toast naming appName
 * and launches a fixed package instead.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.widget.Toast
import com.dorberio.launcher.bean.ThirdAppInfo
import com.dorberio.launcher.interfaces.CommonCallback
import com.dorberio.launcher.model.ThirdAppModel
import com.dorberio.launcher.presenter.OtherAppInstallUtil
import com.dorberio.library.utils.AppsManager

object CheckAppDownloadUtil {
    fun downloadAppByPackage(context: Context?, packageName: String?, appName: String?) {
        ThirdAppModel().getThirdAppData(packageName, object : CommonCallback<ThirdAppInfo?> {
            override fun callback(result: ThirdAppInfo?) {
                // A null result passes null for all three values.
                OtherAppInstallUtil.sendInstallInfo(context, result?.pack_name, result?.down_url, result?.name)
            }

            override fun failed() {
                Toast.makeText(context, "应用未安装，下载$appName", Toast.LENGTH_SHORT ).show()
                AppsManager.launchAPP(context, "com.dorberio.qnauthapp.func.all")
            }
        })
    }
}
