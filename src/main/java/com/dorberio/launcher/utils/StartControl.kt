/*
 * Decides, from a cached JSON config and the device state, whether the launcher should now open a
 * configured app or a screensaver. Both checks measure idle time as the gap between now and the
 * caller's last key time. Each returns true only when every guard passes: the current activity is
 * the launcher's own LauncherActivity, KeyListenService.state is LED_ON, ThirdLauncherControl
 * finds no third-party launcher, and no sound mode is on. isStartApp adds conditions read from the
 * "app_start_info" cache entry, while isStartScreensaver uses a fixed idle window instead.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.text.TextUtils
import com.example.utils.ACache
import com.example.utils.FaceControlManger
import com.google.gson.Gson
import com.dorberio.launcher.bean.AppStartInfo
import com.dorberio.launcher.service.KeyListenService
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.QnDeviceUtils
import com.dorberio.sys.library.QnSystemInfoUtils
import javax.inject.Inject

/**
 * @Description:判断是否要启动指定应用
 */
class StartControl @Inject constructor() {
    /**
     * Created on first use and reused by later isStartApp calls.
     */
    val gson: Gson by lazy {
        Gson()
    }
    fun isStartApp(context: Context, lastKeyTime: Long, currentActivity: String): Boolean {
        val dimDuration: Long = System.currentTimeMillis() - lastKeyTime
        val cache = ACache.get(context)
        val appInfoStr = cache.getAsString("app_start_info")
        // A missing or blank cache entry means nothing is configured, so no app is started.
        if (appInfoStr.isNullOrBlank()) {
            return false
        }
        // Malformed JSON is logged and treated as no config instead of being thrown to the caller.
        val appStartInfo = try {
            gson.fromJson(appInfoStr, AppStartInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        val face = FaceControlManger.getInstance().getFace(context)
        // Only a response whose code is 0 is acted on.
        if (appStartInfo == null || appStartInfo.code != 0) {
            return false
        }
        val packageName = appStartInfo.data.pack_name
        val timeoutSeconds = appStartInfo.data.awaken_times
        if (timeoutSeconds <= 0) {
            return false
        }
        if (packageName.isNullOrBlank()) {
            return false
        }
        if (!AppsManager.isPackageInstalled(context, packageName)) {
            return false
        }
        if (appStartInfo.data.interface_list.isEmpty()) {
            return false
        }
        // The app starts only for faces listed in interface_list, compared with the value returned
        // by FaceControlManger.
        if (!appStartInfo.data.interface_list.contains(face)) {
            return false
        }

        // awaken_times is in seconds. With 30, idle time must exceed 30000 ms, so exactly 30000 ms
        // still returns false.
        if (dimDuration <= timeoutSeconds * 1000) {
            return false
        }
        val state = KeyListenService.state
        if (state != KeyListenService.State.LED_ON) {
            return false
        }
        if (currentActivity != "com.dorberio.launcher.mslauncher.LauncherActivity") {
            return false
        }

        if (ThirdLauncherControl.isStartThirdLauncher(context)) {
            return false
        }
        // 是否开启声音模式
        if (isOpenSoundMode(context)) {
            return false
        }
        return true
    }

    fun isStartScreensaver(context: Context, lastKeyTime: Long, currentActivity: String): Boolean {
        val dimDuration: Long = System.currentTimeMillis() - lastKeyTime
        // Only idle times in (300000, 330000] ms pass these two checks. For example, 310000 ms
        // passes, while 300000 ms and 331000 ms fail, which gives a 30-second window after five
        // minutes without a key.
        if (dimDuration > (5 * 60 + 30) * 1000) {
            return false
        }
        if (dimDuration <= 5 * 60 * 1000) {
            return false
        }
        if (currentActivity != "com.dorberio.launcher.mslauncher.LauncherActivity") {
            return false
        }
        val state = KeyListenService.state
        if (state != KeyListenService.State.LED_ON) {
            return false
        }
        if (ThirdLauncherControl.isStartThirdLauncher(context)) {
            return false
        }
        // 是否开启声音模式
        if (isOpenSoundMode(context)) {
            return false
        }
        return true
    }

    /**
     * True when either the property-based check or QnSystemInfoUtils.isPelrarenSoundMode() reports
     * sound mode.
     */
    private fun isOpenSoundMode(con: Context): Boolean {
        // 获取声音模式状态
        return isSoundMode(con) || QnSystemInfoUtils.isPelrarenSoundMode()
    }

    private fun isSoundMode(context: Context): Boolean {
        return try {
            // On the is848() branch only the value "music" counts. Otherwise any non-empty value
            // other than "0" counts, and a missing property reads as the default "0", meaning off.
            if (QnDeviceUtils.is848()) {
                "music" == QnSystemInfoUtils.getProp(context, "ro.pelraren.bootmode", "")
            } else {
                val str = QnSystemInfoUtils.getProp(context, "pelraren.soundmode.type", "0")
                !TextUtils.isEmpty(str) && "0" != str
            }
        } catch (e: Exception) {
            // Any failure while reading properties is logged and reported as not in sound mode.
            e.printStackTrace()
            false
        }
    }
}
