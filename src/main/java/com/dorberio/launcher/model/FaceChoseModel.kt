/*
 * Wraps three NewLauncherApis calls (fetching face selection info, fetching the general config and
 * storing a chosen face index), each subscribed on the IO scheduler with results delivered on the
 * main thread to a caller-supplied callback. Failures reach callers as the throwable's toString
 * text. Each method creates its service from the Retrofit2Manager singleton, and none returns its
 * subscription, so callers have no handle to cancel a request.
 */
package com.dorberio.launcher.model

import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.FaceChosenInfo
import com.dorberio.launcher.bean.GeneralConfig
import com.dorberio.library.utils.LogUtils
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.Retrofit2Manager

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FaceChoseModel {
    interface FaceInfoCallback {
        fun onResult(faceChosenInfo: FaceChosenInfo?)
        fun onError(errorInfo: String)
    }

    interface ConfigCallback {
        fun onResult(config: GeneralConfig?)
        fun onError(errorInfo: String)
    }


    fun getFaceChoseInfo(pid: String, callback: FaceInfoCallback) {
        Retrofit2Manager.getInstance().create(NewLauncherApis::class.java).getFaceChosen(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultRequestObserver<FaceChosenInfo>() {
                override fun onSuccess(response: FaceChosenInfo?) {
                    callback.onResult(response)
                }

                override fun onFailed(e: Throwable) {
                    callback.onError(e.toString())
                }
            })
    }

    fun getGeneralConfig(pid: String, callback: ConfigCallback) {
        Retrofit2Manager.getInstance().create(NewLauncherApis::class.java).getGeneralConfig(pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultRequestObserver<GeneralConfig>() {
                override fun onSuccess(response: GeneralConfig?) {
                    callback.onResult(response)
                    LogUtils.d("数据获取成功", response, "result")
                }

                override fun onFailed(e: Throwable) {
                    callback.onError(e.toString())
                }
            })
    }

    /**
     * callback may be null; in that case the outcome is only logged.
     */
    fun putGeneralConfig(pid: String, faceIndex: String, callback: ConfigCallback?) {
        LogUtils.d("into", pid, faceIndex)
        val apis = Retrofit2Manager.getInstance().create(NewLauncherApis::class.java)
        apis.putGeneralConfig(pid, faceIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DefaultRequestObserver<GeneralConfig>() {
                override fun onSuccess(response: GeneralConfig?) {
                    callback?.onResult(response)
                    LogUtils.d("数据存储成功", response, "result")
                }

                // The caller is told about the failure first, then the same put is sent once more
                // in the background; that second attempt's result and any error are ignored and it
                // is not repeated.
                override fun onFailed(e: Throwable) {
                    callback?.onError(e.toString())
                    LogUtils.d("数据存储失败,再次尝试")
                    apis.putGeneralConfig(pid, faceIndex)
                        .subscribeOn(Schedulers.io())
                        .subscribe({ }, { })
                }
            })
        // This logs right after subscribing, before the asynchronous request completes.
        LogUtils.d("into")
    }
}
