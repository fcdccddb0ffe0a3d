/*
 * Acts as a heartbeat watchdog for several companion apps. Each check first returns if the target
 * package is absent; some also require a minimum version or a particular app name. It then reads a
 * property holding the target's last heartbeat time in epoch seconds. If that time is too old, the
 * check starts the target's service through an explicit component intent, as a foreground service
 * on Android O and later. The properties are the only shared state, and every method can be called
 * independently and repeatedly.
 */
package com.dorberio.launcher.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.PropertyUtil
import com.dorberio.sys.library.QnSystemInfoUtils
import kotlin.jvm.JvmStatic

class ServiceAliveCheckUtil {
    companion object{
        private const val TAG = "ServiceAliveCheckUtil"
        /**
         * 检测QnCinema是否活着
         */
        @JvmStatic
        fun checkQnCinemaService(context: Context){
            if (!AppsManager.isPackageInstalled(context,"com.pelraren.gimicinema")){
                return
            }
            val appName = AppsManager.getAppName(context, "com.pelraren.gimicinema")
            // Installs whose app label contains "通用" are not watched.
            if (appName.contains("通用")){
                return
            }
            // Versions below 107 are skipped, so 107 itself is checked.
            if (AppsManager.getAppVersion(context, "com.pelraren.gimicinema") < 107){
                return
            }
            // The default "12345" parses as 12345 epoch seconds. Subtracting that from the current
            // time in seconds gives a huge gap, so an unset property triggers a restart.
            val savedTimeValue = QnSystemInfoUtils.getProp(
                context,
                "persist.sys.pelraren.yb.check",
                "12345"
            )
            // An empty property value skips the restart entirely. This differs from
            // isServiceTimeOut, where a blank value counts as timed out.
            if (!TextUtils.isEmpty(savedTimeValue)){
                try {
                    val longValue = savedTimeValue.toLong()
                    // Both sides are in seconds. For example, saved 1000 and now 1011 gives 11 >
                    // 10, so the service restarts; a gap of exactly 10 does not.
                    if ((System.currentTimeMillis() / 1000 - longValue) > 10){
                        Log.d(TAG, "service killed ,restart")
                        val serviceIntent = Intent()
                        serviceIntent.component = ComponentName(
                            "com.pelraren.gimicinema",
                            "com.pelraren.gimicinema.service.AskService"
                        )
                        // From Android O, background apps must use startForegroundService. The
                        // started service then has to call startForeground itself within the
                        // platform time limit.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            context.startForegroundService(serviceIntent)
                        }else{
                            context.startService(serviceIntent)
                        }
                        Log.d(TAG, "start socket service")
                    }
                }catch (e: NumberFormatException){
                    e.printStackTrace()
                }
            }
        }

        /**
         * 检测qn auth是否活着
        **/
        @JvmStatic
        fun checkQnAuthService(context: Context){
            if (!AppsManager.isPackageInstalled(context,"com.dorberio.qnauthapp.func.all")){
                return
            }
            // Here the cutoff is inclusive: version 70 is skipped and 71 is checked.
            if (AppsManager.getAppVersion(context, "com.dorberio.qnauthapp.func.all") <= 70){
                return
            }
            val savedTimeValue = QnSystemInfoUtils.getProp(
                    context,
                    "persist.sys.pelraren.checkqnauth",
                    "12345"
            )
            if (!TextUtils.isEmpty(savedTimeValue)){
                try {
                    val longValue = savedTimeValue.toLong()
                    if ((System.currentTimeMillis() / 1000 - longValue) > 10L){
                        Log.d(TAG, "service killed ,restart")
                        val serviceIntent = Intent()
                        serviceIntent.component = ComponentName(
                                "com.dorberio.qnauthapp.func.all",
                                "com.dorberio.qnauthapp.service.BasicWorkService"
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            context.startForegroundService(serviceIntent)
                        }else{
                            context.startService(serviceIntent)
                        }
                        Log.d(TAG, "start qnauth socket service")
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun checkSpeechService(context: Context){
            if (!AppsManager.isPackageInstalled(context, "com.dorberio.speech.control")) {
                return
            }
            // This check uses the same 10-second rule and the same default as
            // checkQnCinemaService, but logs under its own "SpeechService" tag.
            val property = QnSystemInfoUtils.getProp(context, "persist.sys.pelraren.speech", "12345")
            if (!TextUtils.isEmpty(property)) {
                try {
                    val value = property.toLong()
                    if (System.currentTimeMillis() / 1000 - value > 10) {
                        Log.d("SpeechService", "service killed ,restart")
                        val serviceIntent = Intent()
                        serviceIntent.component = ComponentName(
                                "com.dorberio.speech.control",
                                "com.dorberio.speech.control.app.MyService"
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            context.startForegroundService(serviceIntent)
                        } else {
                            context.startService(serviceIntent)
                        }
                        Log.d("SpeechService", "start ")
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun checkScreenCastingService(context: Context){
            if (!AppsManager.isPackageInstalled(context,"com.dorberio.wirelessscreen")){
                return
            }
            val savedTimeValue = QnSystemInfoUtils.getProp(
                    context,
                    "persist.sys.dorberio.screen",
                    "12345"
            )
            if (!TextUtils.isEmpty(savedTimeValue)){
                try {
                    val longValue = savedTimeValue.toLong()
                    // The gap is strictly greater than 10 seconds, as in the other context-based
                    // checks.
                    if ((System.currentTimeMillis() / 1000 - longValue) > 10L){
                        Log.d(TAG, "service killed ,restart")
                        val serviceIntent = Intent()
                        serviceIntent.component = ComponentName(
                                "com.dorberio.wirelessscreen",
                                "com.dorberio.wirelessscreen.activity.WirelessService"
                        )
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                            context.startForegroundService(serviceIntent)
                        }else{
                            context.startService(serviceIntent)
                        }
                        Log.d(TAG, "start WirelessService")
                    }
                }catch (e: NumberFormatException){
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun checkReportService(context: Context) {
            if (!AppsManager.isPackageInstalled(context, "com.dorberio.qnreport")) {
                return
            }
            // This property is read through PropertyUtil rather than QnSystemInfoUtils. The
            // staleness decision is delegated to isServiceTimeOut with its 20-second threshold.
            val savedTimeValue = PropertyUtil.getProperty(
                    "persist.sys.dorberio.report", "12345"
            )
            // There is no try/catch here, because isServiceTimeOut absorbs parse errors itself.
            if (isServiceTimeOut(savedTimeValue)){
                Log.d(TAG, "checkReportService: start")
                val serviceIntent = Intent()
                serviceIntent.component = ComponentName(
                        "com.dorberio.qnreport",
                        "com.dorberio.qnreport.service.ReportService"
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            }else{
                Log.d(TAG, "checkReportService: is running")
            }
        }

        /**
         * 心跳是否超时
         */
        private fun isServiceTimeOut(savedTimeValue: String?): Boolean {
            // A null or blank heartbeat is treated as a dead service.
            if (savedTimeValue.isNullOrBlank()){
                return true
            }
            val longValue = try {
                savedTimeValue.toLong()
            }catch (e: NumberFormatException){
                e.printStackTrace()
                // An unparsable value becomes 0. The gap then equals the current epoch seconds, so
                // the report service is always restarted, whereas the other checks skip the
                // restart on bad input.
                0L
            }
            // The gap must exceed 20 seconds. For example, saved 1000 and now 1021 times out,
            // while now 1020 does not.
            return (System.currentTimeMillis() / 1000 - longValue) > 20L
        }
    }
}
