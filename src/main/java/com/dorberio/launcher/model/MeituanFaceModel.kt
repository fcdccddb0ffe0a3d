/*
 * Fetches hotel-device data from the launcher backend through Retrofit and RxJava, and each call
 * subscribes on the io scheduler and delivers its result on the Android main thread. The face list
 * is the one cached path: getFaceData reads the JSON stored under key face_meituan in ACache, may
 * hand it to a DataCallback, then requests fresh data and rewrites the cache only when the
 * serialized response differs. The other requests pass the response payload straight to a lambda
 * and only log on failure, so their callers hear nothing then.
 */
package com.dorberio.launcher.model

import android.util.Log
import com.example.utils.ACache
import com.example.utils.AppConfig
import com.google.gson.Gson
import com.dorberio.launcher.NewLauncherApis
import com.dorberio.launcher.bean.FaceMeituanBean
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MTAuthorization
import com.dorberio.launcher.bean.MeituanQrcode
import com.dorberio.launcher.bean.MeituanQrcodeData
import com.dorberio.launcher.bean.NetSpeedTestBean
import com.dorberio.launcher.bean.QnWeatherBean
import com.dorberio.launcher.bean.QnWeatherContent
import com.dorberio.launcher.mslauncher.LauncherApplication
import com.dorberio.netlib.ApiBaseResponse
import com.dorberio.netlib.DefaultRequestObserver
import com.dorberio.netlib.Retrofit2Manager
import com.dorberio.sys.library.QnSystemInfoUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class MeituanFaceModel {

    /**
     * Can call back more than once or not at all. Offline, the cached list goes to onSuccess and
     * the network request still runs, so changed server data yields a second onSuccess. Online,
     * the cached list is skipped and an unchanged response produces no callback.
     */
    fun getFaceData(netConnect: Boolean, callback: DataCallback) {
        // 首先读取缓存赋值到内存
        val oldJson = ACache.get(LauncherApplication.getContext()).getAsString("face_meituan")
        val gson = Gson()
        if (!oldJson.isNullOrEmpty()) {
            try {
                val faceData = gson.fromJson(oldJson, FaceMeituanBean::class.java)
                if (faceData != null && faceData.code == 0 && faceData.data != null) {
                    if (!netConnect) {
                        callback.onSuccess(faceData.data)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A corrupt cache reports an error but does not stop the network request below.
                callback.onError(e.toString())
            }
        }
        //开始联网获取, 执行 NewLauncherApis 接口，获取 FaceMeituanBean 实体对象
        Log.d(TAG, "getFaceData: request time: " + System.currentTimeMillis())
        // The request runs whether or not the cache was read, parsed or delivered.
        Retrofit2Manager.getInstance()
            .create(NewLauncherApis::class.java)
            .getFaceMeituanData(
                AppConfig.baseUrl + "/hotel/api/getInterfaceList",
                deviceSn = QnSystemInfoUtils.getPid(),
                interfaceId = 101
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DefaultRequestObserver<FaceMeituanBean>() {
                override fun onFailed(e: Throwable) {
                    callback.onError(e.toString())
                }

                override fun onSuccess(faceData: FaceMeituanBean?) {
                    if (faceData != null && faceData.code == 0 && faceData.data != null) {
                        // The cache holds exactly what gson.toJson produced, so re-serializing
                        // unchanged data gives an identical string. For example, the same list
                        // fetched twice matches, and it is neither saved again nor delivered.
                        val newData = gson.toJson(faceData)
                        if (oldJson != null && !oldJson.isNullOrEmpty() && newData == oldJson) {
                            Log.d(TAG, "onNext: data is same")
                        } else {
                            //更新数据
                            Log.d(TAG, "onNext: data changed,save key")
                            ACache.get(LauncherApplication.getContext()).put("face_meituan", newData)
                            callback.onSuccess(faceData.data)
                        }
                    } else {
                        // A code other than 0 or a null data list is reported as a data error and
                        // leaves the cache untouched.
                        callback.onError("数据异常")
                    }
                }
            })
    }

    /**
     * Invokes callback only for a response with code 0 and non-null data. Errors are just logged
     * and other codes are dropped, and the callback runs on the main thread.
     */
    fun getRoomBindQrcode(psn: String, callback: (data: MeituanQrcodeData) -> Unit) {
        var meituanData: MeituanQrcode?
        var qrObserver: Observer<MeituanQrcode> = object : Observer<MeituanQrcode> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "getRoomBindQrcode onError: $e")
            }

            override fun onComplete() {}

            override fun onNext(data: MeituanQrcode) {
                meituanData = data
                if (meituanData != null && meituanData!!.code == 0 && meituanData!!.data != null) {
                    callback.invoke(meituanData!!.data)
                }
            }

        }

        Retrofit2Manager.getInstance()
            .create(NewLauncherApis::class.java)
            .getBindRoomQrcode(psn)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(qrObserver)
    }

    /**
     * Same pattern as the QR code request, but this one also requires the nested showapi_res_body
     * to be non-null before passing it on.
     */
    fun getWeather(psn: String, callback: (data: QnWeatherContent) -> Unit) {
        var weatherData: QnWeatherBean?
        var qrObserver: Observer<QnWeatherBean> = object : Observer<QnWeatherBean> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                Log.d(TAG, "getWeather onError: $e")
            }

            override fun onComplete() {}

            override fun onNext(data: QnWeatherBean) {
                weatherData = data
                if (weatherData != null && weatherData!!.code == 0 && weatherData!!.data != null
                    && weatherData!!.data.showapi_res_body != null
                ) {
                    callback.invoke(weatherData!!.data.showapi_res_body)
                }
            }

        }

        Retrofit2Manager.getInstance()
            .create(NewLauncherApis::class.java)
            .getWeather(psn)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(qrObserver)
    }

    /**
     * The callback gets the list as returned, possibly null, and is skipped entirely when the
     * request fails.
     */
    fun getNetSpeedTestConfig(callback: (data: List<String>?) -> Unit) {
        val iService = Retrofit2Manager.getInstance().create(NewLauncherApis::class.java)
        val pnc = QnSystemInfoUtils.getPid()
        iService.getNetSpeedConfig(pnc)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DefaultRequestObserver<NetSpeedTestBean>() {

                override fun onSuccess(data: NetSpeedTestBean?) {
                    callback.invoke(data?.data)
                }

                override fun onFailed(e: Throwable) {
                    Log.d(TAG, "onFailed: $e")
                }
            })
    }

    /**
     * As with the speed test config, the callback may receive null and is not called on failure.
     */
    fun userVerify(psn: String, callback: (data: MTAuthorization?) -> Unit) {
        val iService = Retrofit2Manager.getInstance().create(NewLauncherApis::class.java)
        iService.getMeituanVerify(psn)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : DefaultRequestObserver<ApiBaseResponse<MTAuthorization>>() {

                override fun onSuccess(data: ApiBaseResponse<MTAuthorization>?) {
                    callback.invoke(data?.data)
                }

                override fun onFailed(e: Throwable) {
                    Log.d(TAG, "onFailed: $e")
                }

            })
    }


    /**
     * Implemented by getFaceData callers. onError receives the exception text from cache parsing
     * or from a network failure, or a fixed message for a bad response.
     */
    public interface DataCallback {
        fun onSuccess(faceDataList: List<FaceMeituanData>)
        fun onError(info: String)
    }

    companion object {
        private const val TAG = "FaceMeituanModel"
    }


}
