/*
 * Fetches remote launcher settings and exposes them: the lock decision through LiveData, the
 * marquee through a StateFlow, and the home marquee visibility through a replaying SharedFlow.
 * Marquee and time settings are also written to ACache as JSON for readers elsewhere; a failed
 * fetch only logs and leaves the cache as it was.
 */
package com.dorberio.launcher.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorberio.launcher.bean.FaceChosenInfo
import com.dorberio.launcher.bean.IntroInfo
import com.dorberio.launcher.model.FaceChoseModel
import com.dorberio.launcher.model.LauncherConfigModel
import com.dorberio.launcher.repository.HomeRepository
import com.dorberio.launcher.repository.HorseRaceLampRepository
import com.dorberio.launcher.utils.AgentUtil
import com.dorberio.launcher.utils.BootCheckUtil
import com.dorberio.netlib.download.FileDownloader
import com.dorberio.sys.library.QnSystemInfoUtils
import com.example.utils.ACache
import com.example.utils.FaceControlManger
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject

/**
 * The launcher's settings from the backend: the force-unuse lock, the face chosen remotely, the
 * marquee (kept in ACache "horse_race_lamp_config" for HorseRaceLampUtil) and the time overlay
 * (ACache "global_time_set_config" for TimeShow).
 */
@HiltViewModel
class LauncherViewModel @Inject constructor(
    private val context: Application,
    private val horseRaceLampRepository: HorseRaceLampRepository,
    private val homeRepository: HomeRepository,
    private val gson: Gson,
    private val aCache: ACache,
    private val fileDownloader: FileDownloader,
    private val bootCheckUtil: BootCheckUtil
) : AndroidViewModel(context) {

    /**
     * Private and mutable; outside code sees it only through getLiveDataForceUnUse.
     */
    private val liveDataForceUnUse = MutableLiveData<Boolean>()

    /**
     * Stays null until the first successful marquee fetch.
     */
    private val _horseRaceLampData = MutableStateFlow<IntroInfo?>(null)
    val horseRaceLampData: StateFlow<IntroInfo?> = _horseRaceLampData

    /**
     * Replay 1 hands the latest show/hide value to collectors that subscribe later.
     */
    private val _horseRaceLampHomeShow = MutableSharedFlow<Boolean>(replay = 1)
    val horseRaceLampHomeShow: SharedFlow<Boolean> = _horseRaceLampHomeShow

    fun getLiveDataForceUnUse(): LiveData<Boolean> = liveDataForceUnUse

    /** The lock applies when the config is on and lists this device's agent. */
    fun getLauncherConfig() {
        LauncherConfigModel().getLauncherConfig { config ->
            val forceUnUse = config.forceUnUse
            val agentId = AgentUtil.getAgentId(context)
            // setValue needs the main thread, so the callback must arrive on it. For example, with
            // isConfig true, agentList ["A1"] and agent "A1" the result is true; a null agent
            // gives false.
            liveDataForceUnUse.value = forceUnUse.isConfig && agentId != null && forceUnUse.agentList.contains(agentId)
        }
    }

    /** A face chosen on the backend becomes the face of the launcher. */
    fun getPageChoseSetting() {
        FaceChoseModel().getFaceChoseInfo(QnSystemInfoUtils.getPid(), object : FaceChoseModel.FaceInfoCallback {
            override fun onResult(faceChosenInfo: FaceChosenInfo?) {
                // Stops unless the reply exists, has code 0 and carries a face.
                val face = faceChosenInfo?.takeIf { it.code == 0 }?.data?.interface_type ?: return
                val manger = FaceControlManger.getInstance()
                // Only positive faces that differ from the stored one are saved. For example, 3
                // against "5" switches to "3", while 0 or 3 against "3" change nothing.
                if (face > 0 && face.toString() != manger.getFace(context)) {
                    manger.setFaceChoice(context, face.toString())
                }
            }

            override fun onError(errorInfo: String) {
                Log.d(TAG, "face chosen: $errorInfo")
            }
        })
    }

    fun getHorseRaceLampConfig() {
        viewModelScope.launch {
            try {
                val info = horseRaceLampRepository.getHorseRaceLampInfo()
                // The cache is written before the flow updates; an exception skips both, so the
                // old cache stays.
                aCache.put("horse_race_lamp_config", gson.toJson(info))
                _horseRaceLampData.value = info
            } catch (e: Exception) {
                Log.d(TAG, "horse race lamp: $e")
            }
        }
    }

    fun showHomeHorseRaceLamp(isShow: Boolean) {
        _horseRaceLampHomeShow.tryEmit(isShow)
    }

    fun updateTimeConfig() {
        viewModelScope.launch {
            try {
                val config = homeRepository.getTimeShowConfig(QnSystemInfoUtils.getPid())
                // Only cached, with no flow update; readers pick it up from ACache.
                aCache.put("global_time_set_config", Json.encodeToString(config))
            } catch (e: Exception) {
                Log.d(TAG, "time config: $e")
            }
        }
    }

    /** Tells the backend which face the device now shows. */
    fun putGeneralConfig(faceType: String) {
        // Sent with no callback, so the outcome is not observed.
        FaceChoseModel().putGeneralConfig(QnSystemInfoUtils.getPid(), faceType, null)
    }

    companion object {
        private const val TAG = "LauncherViewModel"
    }
}
