/*
 * Requests app start information for a device id and a face value, and passes the raw string
 * response to a lambda on the Android main thread.
 */
package com.dorberio.launcher.model

import android.util.Log
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.netlib.Retrofit2Manager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class StartAppModel {

    /**
     * onResult runs once per emitted string. An error is only logged, so the caller gets no result
     * in that case.
     */
    fun getAppStartInfo(psn: String, face: String, onResult: (data: String?) -> Unit) {
        var qrObserver: Observer<String> = object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Log.e(TAG, "onError:$e ")
            }

            override fun onComplete() {}
            override fun onNext(data: String) {
                Log.d(TAG, "data:$data ")
                onResult.invoke(data)
            }

        }
        // The request is made on the io scheduler. onSubscribe ignores its Disposable, so this
        // class keeps no handle to the subscription.
        Retrofit2Manager.getInstance()
            .create(NewLauncherApis::class.java)
            .getAppStart(psn, face)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(qrObserver)
    }


    companion object {
        private const val TAG = "OttStartModel"
    }

}
