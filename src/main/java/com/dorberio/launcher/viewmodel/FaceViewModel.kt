/*
 * Holds the UI state for a desktop screen: navigation FaceData loaded through FaceModel, a
 * background bean pushed in by the UI, and a title-bar visibility flag. getFaceData loads the data
 * once with netConnect false. It then reloads with netConnect true each time NetWorkMonitor's
 * isNetWorkFirstConnect flow emits, for as long as viewModelScope is active. Results come back
 * through a FaceModel callback and are posted to LiveData, so the callback may run on any thread.
 */
package com.dorberio.launcher.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorberio.launcher.bean.FaceData
import com.dorberio.launcher.bean.SixthFaceBackgroundBean
import com.dorberio.launcher.model.FaceModel
import com.dorberio.launcher.utils.StoreUtil
import com.dorberio.netlib.NetWorkMonitor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 第七套桌面
 *
 */
class FaceViewModel @Inject constructor(
    context: Application,
    private val netWorkMonitor: NetWorkMonitor,
    private val faceModel: FaceModel
) : AndroidViewModel(context) {
    private val _naviData = MutableLiveData<FaceData>()
    val liveDataNavi: LiveData<FaceData> = _naviData
    private val _liveDataBackground=MutableLiveData<SixthFaceBackgroundBean>()
    val liveDataBackground : LiveData<SixthFaceBackgroundBean> =_liveDataBackground
    /**
     * The title bar starts out shown; StateFlow ignores setting a value equal to the current one.
     */
    private val _titleBarShow = MutableStateFlow(true)
    val titleBarShow: StateFlow<Boolean> = _titleBarShow
    
    /**
     * Each call launches another collector, so calling this twice makes every network emission
     * trigger two reloads.
     */
    fun getFaceData(faceIndex: Int) {
        getFaceData(faceIndex, false)
        viewModelScope.launch {
            netWorkMonitor.isNetWorkFirstConnect.collect {
                // The emitted value is ignored; any emission reloads the data with netConnect
                // true.
                getFaceData(faceIndex, true)
            }
        }
    }
    
    fun setBackground(backgroundBean:SixthFaceBackgroundBean){
        // Setting value directly must happen on the main thread, unlike the postValue used for
        // face data.
        _liveDataBackground.value=backgroundBean
    }
    
    fun setTitleBarShow(isShow: Boolean) {
        _titleBarShow.value = isShow
    }
    
    private fun getFaceData(faceIndex: Int, netConnect: Boolean) {
        Log.d(TAG, "getFaceData: $faceIndex")
        // The hotel flag is read from StoreUtil on every request, so a changed setting applies to
        // the next load.
        faceModel.getFaceData(
            StoreUtil.isHotel(getApplication()),
            faceIndex,
            netConnect,
            object : FaceModel.DataCallback {
                override fun onSuccess(faceData: FaceData) {
                    _naviData.postValue(faceData)
                    
                }
                
                override fun onError(info: String) {
                    // Errors are only logged, so liveDataNavi keeps its last successful value.
                    Log.d(TAG, "onError: $info")
                }
            }
        )
    }
    
    companion object {
        private const val TAG = "Face7ViewModel"
    }
}
