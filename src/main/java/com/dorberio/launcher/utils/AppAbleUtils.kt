/*
 * Turns off, or back on, every installed third-party app whose package does not start with either
 * of two prefixes, by running pm disable or pm enable on a background thread. A persistent system
 * property records the state: disabling runs only while it is not "true", re-enabling only while
 * it is "true", and each pass writes the new value once its loop finishes. Disabling waits for
 * BootVideoCheckUtil to report that the boot video has finished.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.util.Log
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.ShellUtils
import com.dorberio.sys.library.QnSystemInfoUtils
import java.util.concurrent.Executors

object AppAbleUtils {

    private val TAG = "AppAbleUtils"

    fun disableAllThirdApp(context: Context) {
        Log.d(TAG, "disableAllThirdApp: ")
        // The app list is read now, before the boot-video wait, and that snapshot is the one the
        // thread later works through.
        val thirdApp = AppsManager.getThirdApp(context)
        val prop = "persist.sys.pelraren.yb.disabled"
        val disabled = QnSystemInfoUtils.getProp(context, prop, "false")
        if ("true" != disabled) {
            Log.d(TAG, "disableAllThirdApp: start")
            BootVideoCheckUtil().isBootVideoFinish(context) {
                // The shell commands run one after another and block, so they run on their own
                // thread.
                Executors.defaultThreadFactory().newThread {
                    ShellUtils.execCommand("pm disable com.dorberio.qnauthapp.func.all", false)
                    for (appInfo in thirdApp) {
                        if (!appInfo.pkgName.startsWith("com.dorberio") && !appInfo.pkgName.startsWith("com.pelraren")) {
                            val s = ShellUtils.execCommand("pm disable ${appInfo.pkgName}", false)
                            Log.d(TAG, "disableAllThirdApp: $s")
                        }
                    }
                    // The flag is written after the loop whatever each command returned, so a
                    // failed disable is not retried on a later call.
                    QnSystemInfoUtils.setProp(context, prop, "true")
                    Log.d(TAG, "disableAllThirdApp: end")
                }.start()
            }
        }
    }

    fun enableThirdApp(context: Context) {
        Log.d(TAG, "enableThirdApp: ")
        val prop = "persist.sys.pelraren.yb.disabled"
        val disabled = QnSystemInfoUtils.getProp(context, prop, "false")
        if ("true" == disabled) {
            Log.d(TAG, "enableThirdApp: start")
            val thirdApp = AppsManager.getThirdApp(context)
            // With no third-party apps the thread never starts and the flag stays "true".
            if (thirdApp.size > 0) {
                Executors.defaultThreadFactory().newThread {
                    ShellUtils.execCommand("pm enable com.dorberio.qnauthapp.func.all", false)
                    for (appInfo in thirdApp) {
                        if (!appInfo.pkgName.startsWith("com.dorberio") && !appInfo.pkgName.startsWith("com.pelraren")) {
                            ShellUtils.execCommand("pm enable ${appInfo.pkgName}", false)
                        }
                    }
                    QnSystemInfoUtils.setProp(context, prop, "false")
                    Log.d(TAG, "enableThirdApp: end")
                }.start()
            }
        }
    }
}
