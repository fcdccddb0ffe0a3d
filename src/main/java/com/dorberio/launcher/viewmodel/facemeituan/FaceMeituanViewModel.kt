/*
 * Fetches home-screen configuration, authorization status, room-binding QR data, weather and
 * network-speed settings through MeituanFaceModel, and exposes each result as LiveData for the UI
 * to observe. getFaceData passes the module list to showData. showData routes each module by
 * module_type into the logo, background, media, navigation or font streams. Fonts are cached in
 * app storage inside a coroutine and published through setFont. checkMovieApp reads the navigation
 * list that showData last published, so it can only find an app after getFaceData has succeeded.
 * Each request creates its own MeituanFaceModel instance.
 */
package com.dorberio.launcher.viewmodel.facemeituan

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorberio.launcher.bean.FaceMeituanData
import com.dorberio.launcher.bean.MTAuthorization
import com.dorberio.launcher.bean.MeituanApp
import com.dorberio.launcher.bean.MeituanFont
import com.dorberio.launcher.bean.MeituanMediaData
import com.dorberio.launcher.bean.MeituanQrcodeData
import com.dorberio.launcher.bean.QnWeatherContent
import com.dorberio.launcher.model.MeituanFaceModel
import com.dorberio.launcher.utils.LauncherBehaviorReportUtil
import com.dorberio.launcher.utils.NetSpeedUtil
import com.dorberio.launcher.utils.RetrofitDownloadUtil
import com.dorberio.sys.library.QnSystemInfoUtils
import java.io.File
import kotlinx.coroutines.launch

class FaceMeituanViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds only modules of types 4 to 9, sorted ascending by module_type. showData rebuilds it on
     * every call, so a response without those types publishes an empty list.
     */
    private val _naviData = MutableLiveData<List<FaceMeituanData>>()
    val liveDataNavi: LiveData<List<FaceMeituanData>> = _naviData

    private val _liveDataBackground = MutableLiveData<String>()
    val liveDataBackground: LiveData<String> = _liveDataBackground

    private val _liveDataLogo = MutableLiveData<String>()
    val liveDataLogo: LiveData<String> = _liveDataLogo

    private val _liveDataOttLogo = MutableLiveData<String>()
    val liveDataOttLogo: LiveData<String> = _liveDataOttLogo

    // 美团app
    private val _liveDataMovieApp = MutableLiveData<MeituanApp>()
    val liveDataMovieApp: LiveData<MeituanApp> = _liveDataMovieApp

    private val _liveDataMediaData = MutableLiveData<List<MeituanMediaData>>()
    val liveDataMediaData: LiveData<List<MeituanMediaData>> = _liveDataMediaData

    // Logo ttf 路径
    private val _liveDataLogoTtf: MutableLiveData<String> = MutableLiveData<String>()
    val liveDataLogoTtf: LiveData<String> = _liveDataLogoTtf

    // 首页ttf 路径
    private val _liveDataHomeTtf: MutableLiveData<String> = MutableLiveData<String>()
    val liveDataHomeTtf: LiveData<String> = _liveDataHomeTtf

    // 酒店介绍标题ttf 路径
    private val _liveDataHotelDescTitleTtf: MutableLiveData<String> = MutableLiveData<String>()
    val liveDataHotelDescTitleTtf: LiveData<String> = _liveDataHotelDescTitleTtf

    // 酒店介绍正文ttf 路径
    private val _liveDataHotelDescContentTtf: MutableLiveData<String> = MutableLiveData<String>()
    val liveDataHotelDescContentTtf: LiveData<String> = _liveDataHotelDescContentTtf

    private val _liveDataQrcode = MutableLiveData<String>()
    val liveDataQrcode: LiveData<String> = _liveDataQrcode

    private val _liveDataWeather = MutableLiveData<QnWeatherContent>()
    val liveDataWeather: LiveData<QnWeatherContent> = _liveDataWeather

    /**
     * Set to true when verify sees authorization status 2, and to false on status 1 or through
     * cancelUnAuthorizationDialog. Any other status, or a null result, leaves it unchanged.
     */
    private val _liveDataUnAuthorization = MutableLiveData<Boolean>()
    val liveDataUnAuthorization: LiveData<Boolean> = _liveDataUnAuthorization

    /**
     * Becomes true only when both isBindRoom and isBindStore equal 2; nothing in this class sets
     * it back to false.
     */
    private val _liveDataRoomBind = MutableLiveData<Boolean>()
    val liveDataRoomBind: LiveData<Boolean> = _liveDataRoomBind

    /**
     * netConnect is passed to the model unchanged. On error only a log line is written, so values
     * published earlier stay as they were.
     */
    fun getFaceData(netConnect: Boolean) {
        val faceModel = MeituanFaceModel()
        faceModel.getFaceData(netConnect, object : MeituanFaceModel.DataCallback {
            override fun onSuccess(faceDataList: List<FaceMeituanData>) {
                showData(getApplication(), faceDataList)
            }

            override fun onError(info: String) {
                Log.d(TAG, "getFaceData onError: $info")
            }
        })
    }

    fun cancelUnAuthorizationDialog() {
        _liveDataUnAuthorization.value = false
    }

    fun verify() {
        val faceModel = MeituanFaceModel()
        val pid = QnSystemInfoUtils.getPid()
        faceModel.userVerify(pid) { mtAuthorization: MTAuthorization? ->
            Log.d(TAG, "verify: $mtAuthorization")
            if (mtAuthorization?.getAuthorStatus() == 2) {
                _liveDataUnAuthorization.value = true
            }
            if (mtAuthorization?.getAuthorStatus() == 1) {
                _liveDataUnAuthorization.value = false
            }
        }
    }

    fun getRoomBindQrcode() {
        val faceModel = MeituanFaceModel()
        val pid = QnSystemInfoUtils.getPid()
        // Publishes the room URL only when the store is bound (isBindStore 2) and the room is not
        // (isBindRoom anything but 2). When both are 2, the bound flag is raised instead and no
        // URL is sent. When the store is unbound, neither is published.
        faceModel.getRoomBindQrcode(pid) { it: MeituanQrcodeData ->
            if (it.isBindRoom != 2 && it.isBindStore == 2) {
                _liveDataQrcode.value = it.roomUrl
            }
            if (it.isBindRoom == 2 && it.isBindStore == 2) {
                _liveDataRoomBind.value = true
            }
        }
    }

    fun getWeather() {
        val model = MeituanFaceModel()
        val pid = QnSystemInfoUtils.getPid()
        // Whatever the callback receives is published directly, with no filtering.
        model.getWeather(pid) {
            _liveDataWeather.value = it
        }
    }

    fun getNetSpeedConfig(context: Context) {
        val faceModel = MeituanFaceModel()
        faceModel.getNetSpeedTestConfig { list ->
            if (list != null && list.isNotEmpty()) {
                // The urls are tested one after another in viewModelScope, so testing stops if the
                // ViewModel is cleared. Example: with urls A, B, C, if A throws and B returns a
                // non-empty speed, A's error is reported, then B's speed, and C is never tried. If
                // every url returns an empty speed, only the errors are reported.
                viewModelScope.launch {
                    // Try each test url until one returns a speed result
                    for (url in list) {
                        try {
                            val netSpeed = NetSpeedUtil.checkNetSpeed2(context, url)
                            if (!TextUtils.isEmpty(netSpeed)) {
                                LauncherBehaviorReportUtil.report(
                                    "network_speed",
                                    null, null, null, netSpeed
                                )
                                break
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                            LauncherBehaviorReportUtil.report(
                                "network_speed", null,
                                "warn", "test net speed url error", throwable.toString()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the modules in response order. For types 1 to 3 and 11, a later module of the same
     * type overwrites an earlier one, because each write replaces the LiveData value. Types
     * outside 1 to 11 are ignored. A missing or empty img_list publishes null for that image.
     */
    private fun showData(context: Context?, faceDataList: List<FaceMeituanData>) {
        val middleModuleList: MutableList<FaceMeituanData> = ArrayList()
        for (data in faceDataList) {
            //处理数据
            when (data.module_type) {
                1 -> _liveDataLogo.value = data.img_list?.firstOrNull()?.url
                2 -> _liveDataOttLogo.value = data.img_list?.firstOrNull()?.url
                3 -> _liveDataBackground.value = data.img_list?.firstOrNull()?.url
                4, 5, 6, 7, 8, 9 -> {
                    middleModuleList.add(data)
                }
                10 -> {
                    data.font_list?.takeIf { it.isNotEmpty() }?.let {
                        getTextTtf(context, it)
                    }
                }
                11 -> {
                    _liveDataMediaData.value = data.media_list
                }
                else -> {

                }
            }
        }

        // Example: input types [7, 4, 5] are published as [4, 5, 7]. sortBy is stable, so modules
        // with equal types keep their response order.
        if (middleModuleList.size > 1) {
            middleModuleList.sortBy { it.module_type }
        }
        _naviData.value = middleModuleList
    }

    /**
     * Clears the previous result first, so observers see null when nothing matches. It then
     * publishes the first app with status 1, searching type 5 modules in list order. A type 5
     * module without such an app lets the search continue, and the early return stops it at the
     * first match.
     */
    fun checkMovieApp() {
        _liveDataMovieApp.value = null
        liveDataNavi.value?.let {
            for (navi in it){
                if (navi.module_type == 5){
                    navi.app_list?.let {
                        for (app in it) {
                            if (app.status == 1){
                                _liveDataMovieApp.setValue(app)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each font is stored under filesDir/meituanfont, named by its font_md5 plus the extension
     * taken from its url. A font whose md5 file already exists is reused instead of downloaded
     * again.
     */
    private fun getTextTtf(context: Context?, fontList: List<MeituanFont>) {
        if (fontList.isEmpty()) return

        viewModelScope.launch {
            //保存目录
            var savePath = context?.filesDir?.absolutePath + File.separator + "meituanfont"
            var file = File(savePath)
            if (!file.exists()) {
                file.mkdirs()
            }

            Log.d(TAG, "getTextTtf font list size:" + fontList.size + " ")
            fontList.forEach { font ->
                val temp = font.font_url.split(".")
                // The extension is the text after the last dot, so a url ending in logo.ttf gives
                // ttf and the target file becomes the md5 followed by .ttf.
                val postfix = temp.get(temp.size - 1)
                val targetPath = savePath + File.separator + font.font_md5 + "." + postfix
                //先判段文件是否存在
                if (File(targetPath).exists()) {
                    setFont(font.type, targetPath)
                } else {
                    //下载字体
                    try {
                        Log.d(TAG, "font not save, download and set TextTtf: ")
                        // The path returned by download, not targetPath, is what gets published. A
                        // failed download is logged and only that font is skipped; the loop
                        // continues with the next one.
                        val downloadPath = RetrofitDownloadUtil.download(font.font_url, targetPath)
                        setFont(font.type, downloadPath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG, "getTextTtf error:" + e + " ")
                    }
                }
            }
        }
    }

    /**
     * postValue delivers the path to observers on the main thread asynchronously. If the same type
     * is posted twice before delivery, observers see only the later path. Font types other than 1
     * to 4 are dropped.
     */
    private fun setFont(type: Int, path: String) {
        when (type) {
            1 -> {
                _liveDataLogoTtf.postValue(path)
            }
            2 -> {
                _liveDataHomeTtf.postValue(path)
            }
            3 -> {
                _liveDataHotelDescTitleTtf.postValue(path)
            }
            4 -> {
                _liveDataHotelDescContentTtf.postValue(path)
            }
        }
    }

    companion object {
        private const val TAG = "FaceMeituanViewModel"
    }
}
