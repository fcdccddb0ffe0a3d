/*
 * Runs a callback once the boot video has stopped, polling BootVideoUtils on a timer, but only for
 * the device types accepted by isNeedCheckBootVideo. The companion flag is shared by every
 * instance, so once any poll sets it, later calls run the callback at once. The instance field
 * holds the running poll so that a new call can cancel it.
 */
package com.dorberio.launcher.utils

import android.content.Context
import android.util.Log
import com.example.utils.AppConfig
import com.example.utils.BootVideoUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BootVideoCheckUtil {
    companion object {
        private const val TAG = "BootVideoCheckUtil"
        var isBootVideoFinish = false
    }

    private var dispose: Disposable? = null

    fun isBootVideoFinish(context: Context?, onBootVideoFinished: () -> Unit) {
        if (!isBootVideoFinish && isNeedCheckBootVideo()) {
            // Cancels this instance's earlier poll so that repeated calls never leave two timers
            // running.
            dispose?.dispose()
            // Poll every second until the boot video stops, giving up after 50 ticks
            dispose = Observable.interval(DeviceUsebility.getBootPlayVideoDelayTime(), 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(it: Long) {
                        var res = !BootVideoUtils.isPlayingBootVideo(context)
                        Log.d(TAG, "isBootVideoFinish: $it>>>>res:$res")
                        // Also checks the shared flag, so this poll stops as soon as another
                        // instance has finished.
                        if (res || isBootVideoFinish) {
                            isBootVideoFinish = true
                            dispose?.dispose()
                            dispose = null
                            onBootVideoFinished.invoke()
                        } else {
                            // Ticks count from 0 after the initial delay, so with a 5-second
                            // delay, tick 50 arrives after about 55 seconds.
                            if (it >= 50) {
                                isBootVideoFinish = true
                                dispose?.dispose()
                                onBootVideoFinished.invoke()
                                dispose = null
                            }
                        }
                    }
                })
        } else {
            // On this path the callback runs synchronously on the caller's thread rather than on
            // the main thread.
            onBootVideoFinished.invoke()
        }
    }

    private fun isNeedCheckBootVideo(): Boolean {
        // Any other device type skips the wait entirely.
        return AppConfig.getDeviceType() == 1
                || AppConfig.getDeviceType() == 2
                || AppConfig.getDeviceType() == 9
                || AppConfig.getDeviceType() == 10
                || AppConfig.getDeviceType() == 11
                || AppConfig.getDeviceType() == 3
                || AppConfig.getDeviceType() == 4
    }

}
