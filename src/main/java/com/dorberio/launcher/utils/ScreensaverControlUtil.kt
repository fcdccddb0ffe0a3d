/*
 * Decides whether the launcher may start its screensaver. The store type must be hotel or foot
 * bath. LauncherActivity must be the top activity, compared by canonical class name. The device
 * must not be in sound mode. Sound mode is read from system properties in one of two ways: 848
 * devices check the boot mode, and other devices check a sound-mode type that falls back to
 * QnSystemInfoUtils.
 */
package com.dorberio.launcher.utils

import android.content.Context
import com.dorberio.launcher.mslauncher.LauncherActivity
import com.dorberio.library.utils.AppsManager
import com.dorberio.library.utils.QnDeviceUtils
import com.dorberio.sys.library.QnSystemInfoUtils

class ScreensaverControlUtil(private val context: Context) {

    companion object{
        /**
         * Evaluates to 300000, which is five minutes when taken as milliseconds.
         */
        const val TART_SCREENSAVER_TIME = 5 * 60 * 1000
    }


    private fun canStartScreensaver(): Boolean{
        // All three conditions must hold. isSoundMode is only queried after the store and
        // top-activity checks pass.
        return (StoreUtil.isHotel(context) || StoreUtil.isFootBath(context))
                && (LauncherActivity::class.java.canonicalName == AppsManager.getTopActivities(context))
                && !isSoundMode()
    }

    private fun isSoundMode(): Boolean {
        try {
            // On 848 devices, only a boot mode of exactly "music" counts as sound mode.
            if (QnDeviceUtils.is848()) {
                val property = QnSystemInfoUtils.getProp(context, "ro.pelraren.bootmode", "")
                return "music" == property
            } else {
                // Any type other than "0" means sound mode. "0", also the default passed, defers
                // to isPelrarenSoundMode.
                val type = QnSystemInfoUtils.getProp(context, "pelraren.soundmode.type", "0")
                return if ("0" == type) {
                    QnSystemInfoUtils.isPelrarenSoundMode()
                } else {
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun showScreensaver(){

    }
}
