/*
 * Fetches the launcher's basic configuration through the Retrofit2Manager singleton and passes it
 * to the callback only when the response is non-null. Failures and null responses are only logged,
 * so the callback is never invoked in those cases.
 */
package com.dorberio.launcher.model

import android.util.Log

import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.LauncherConfig
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.netlib.requestObserve

class LauncherConfigModel {
    fun getLauncherConfig(callback: (LauncherConfig) -> Unit) {
        requestObserve(
            Retrofit2Manager.getInstance().create(NewLauncherApis::class.java)
                .getLauncherBasicConfig(),
            object : DefaultRequestObserver<LauncherConfig>() {
                override fun onSuccess(response: LauncherConfig?) {
                    response?.let{
                        callback.invoke(response)
                    }
                }

                override fun onFailed(e: Throwable) {
                    Log.d("dev.user", "onFailed:$e ")
                }
            })
    }
}
