/*
 * Handles the optional third-party launcher. The companion reports whether one is configured and
 * installed, and the instance signals when it may be started, waiting for boot to finish on
 * devices that need that check.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.text.TextUtils
import com.example.utils.ACache
import com.google.gson.Gson
import com.dorberio.launcher.bean.OtherLauncherConfigBean
import com.dorberio.library.utils.AppsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThirdLauncherControl {
    private val bootCheckUtil: BootCheckUtil by lazy { BootCheckUtil() }
    /**
     * The callback always receives true. On the waiting path it runs on the main thread once for
     * each true value from the boot flow, and collection happens in its own IO coroutine scope.
     */
    fun startThirdLauncher(context: Context, callback: (isThirdLauncher: Boolean) -> Unit) {
        if (QnBaseConfigUtils.needCheckBootFinish(context)) {
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                bootCheckUtil.isBootComplete().collect { isBootFinish ->
                    if (isBootFinish) {
                        withContext(Dispatchers.Main) {
                            callback(true)
                        }
                    }
                }
            }
        } else {
            // Without a boot check, the callback runs at once on the calling thread.
            callback(true)
        }
    }

    companion object {
        private const val TAG = "ThirdLauncherControl"

        fun isStartThirdLauncher(context: Context): Boolean {
            val thirdLauncherInfoStr = ACache.get(context).getAsString("third_launcher_config")
            // Returns true only when the cached "third_launcher_config" JSON has data with a
            // non-empty group_package_name whose package is installed. An absent entry or null
            // data gives false.
            if (!thirdLauncherInfoStr.isNullOrBlank()) {
                val otherLauncherBean = Gson().fromJson(thirdLauncherInfoStr, OtherLauncherConfigBean::class.java)
                if (otherLauncherBean != null && otherLauncherBean.data != null) {
                    val group_package_name = otherLauncherBean.data.group_package_name
                    if (TextUtils.isEmpty(group_package_name)) {
                        return false
                    }
                    val packageInstalled = AppsManager.isPackageInstalled(context, group_package_name)
                    return packageInstalled
                }
            }
            return false
        }
    }
}
