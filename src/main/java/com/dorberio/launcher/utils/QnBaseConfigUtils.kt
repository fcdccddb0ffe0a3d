/*
 * Reads app manifest meta-data to decide device-specific behaviour: the accessibility flag,
 * whether to check boot completion, the boot animation type, and whether the shared user id is the
 * system uid. The device-dependent checks compare QnDeviceUtils.getDevice against config strings
 * by substring, and return false or 0 when the config or the device name is blank.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.Log
import com.dorberio.library.utils.QnDeviceUtils

class QnBaseConfigUtils {
    companion object {
        fun isOpenAccessibility(context: Context):Boolean{
            return MetaDataUtil.getAppMetaDataBoolean(context, "OPEN_ACCESSIBILITY", false)
        }

        @JvmStatic
        fun needCheckBootFinish(context: Context?): Boolean {
            var cfg_bootFinish =
                MetaDataUtil.getAppMetaDataString(context, "boot_finish_check_config", "")
            Log.d("QnBaseConfigUtils", "needCheckBootFinish: ${cfg_bootFinish}")
            if (!TextUtils.isEmpty(cfg_bootFinish)) {
                var device = QnDeviceUtils.getDevice(context)
                if (!device.isNullOrBlank()) {
                    // This is a substring test. A config of "A1,B2" matches device "A1", and it
                    // would also match device "A".
                    return cfg_bootFinish.contains(device)
                }
            }
            return false
        }

        /**
         * 获取设备开机动画类型
         *  @return 0默认
         */
        fun getDeviceBootAnimationType(context: Context?): Int {
            var bootAnimationTypeConfig =
                com.dorberio.library.utils.MetaDataUtil.getAppMetaDataString(context, "bootanimation_config", "")
            var device = QnDeviceUtils.getDevice(context)
            if (bootAnimationTypeConfig.isNullOrBlank()) {
                return 0
            }
            if (device.isNullOrBlank()) {
                return 0
            }
            //这个字符串是设备#动画类型
            var split = bootAnimationTypeConfig.split("@")
            if (split.isNotEmpty()) {
                split.forEach {
                    if (!TextUtils.isEmpty(it)) {//设备#动画类型
                        if (it.contains(device)) {
                            var trim = it.split("#")[1]
                            Log.d("QnDeviceUtils", "getDevice: ${trim}")
                            // A type that is not numeric is logged and yields 0 rather than
                            // continuing to later entries.
                            try {
                                return trim.toInt()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                            return 0
                        }
                    }
                }
            }
            return 0
        }

        fun isSystemUid(context:Context):Boolean{
            return try {
                val uid = com.dorberio.library.utils.MetaDataUtil.getAppMetaDataString(context, "share_user_id", "")
                // True only when the share_user_id meta-data equals "android.uid.system" exactly;
                // a NameNotFoundException gives false.
                uid == "android.uid.system"
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                false
            }
        }
    }

}
