/*
 * Loads face layout data with a cache-then-network flow. A cached JSON copy under "face_six_data"
 * is parsed and handed to the callback only when offline. The request is then sent in every case,
 * and a valid response is saved and delivered only when its JSON differs from the cached copy. The
 * API service comes in through the injected constructor.
 */
package com.dorberio.launcher.model

import android.text.TextUtils
import android.util.Log

import com.example.utils.ACache
import com.example.utils.AppConfig
import com.google.gson.Gson
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.FaceBean
import com.dorberio.launcher.bean.FaceData
import com.dorberio.launcher.mslauncher.LauncherApplication
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.requestObserve
import com.dorberio.sys.library.QnSystemInfoUtils

import javax.inject.Inject

class FaceModel @Inject constructor(private val newLauncherApis: NewLauncherApis) {
    interface DataCallback {
        fun onSuccess(faceData: FaceData)
        fun onError(info: String)
    }

    companion object {
        private val TAG = "FaceSixModel"
    }

    fun getFaceData(
        isHotel: Boolean,
        facType: Int,
        netConnect: Boolean,
        callback: DataCallback
    ) {
        val cache = ACache.get(LauncherApplication.getContext())
        val cacheData = cache.getAsString("face_six_data")
        val gson = Gson()
        // A cache that fails to parse reports onError, yet the network request below still runs
        // and may later call onSuccess.
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                val result = gson.fromJson<FaceBean>(cacheData, FaceBean::class.java)
                if (result != null && result.code == 0 && result.data != null) {
                    // When online, the cache only serves as a comparison baseline: if the server
                    // returns identical JSON, no callback fires at all.
                    if (!netConnect) callback.onSuccess(result.data)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                callback.onError(e.toString())
            }
        }

        // For example, isHotel true yields baseUrl + "/hotel/api/getInterfaceList", and false
        // yields baseUrl + "/zyu/api/getInterfaceList".
        val adUrl = AppConfig.baseUrl + if (isHotel) "/hotel/api/getInterfaceList" else "/zyu/api/getInterfaceList"
        Log.d(TAG, "getFaceData: request time: ${System.currentTimeMillis()}")
        requestObserve(
            newLauncherApis.getFaceData(
                adUrl, QnSystemInfoUtils.getPid(), facType, 20231108
            ), object : DefaultRequestObserver<FaceBean>() {
                override fun onSuccess(response: FaceBean?) {
                    val successInfo = response
                    if (successInfo?.data != null && successInfo.code == 0) {
                        val syncData = gson.toJson(successInfo)
                        // The check compares Gson's re-serialisation of the response with the
                        // stored string, so it matches only when both serialise to exactly the
                        // same text.
                        if (!TextUtils.isEmpty(cacheData) && syncData == cacheData) {
                            Log.d(TAG, "onNext: data is same")
                        } else {
                            Log.d(TAG, "onNext: data changed,save key")
                            val cache = ACache.get(LauncherApplication.getContext())
                            cache.put("face_six_data", syncData)
                            callback.onSuccess(successInfo.data)
                        }
                    } else {
                        // A non-zero code or null data is reported as an error and leaves the
                        // cache untouched.
                        callback.onError("数据异常")
                    }
                }

                override fun onFailed(e: Throwable) {
                    Log.d(TAG, "onError request:$e ")
                    callback.onError(e.toString())
                }

            })
    }
}
