/*
 * Hands a seventh-face module's children, icon path and theme info to the recommend page through
 * three LiveData fields, all filled by getRecommendData.
 */
package com.dorberio.launcher.viewmodel.face7

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.FaceThemeInfo
import com.dorberio.launcher.bean.ModuleChild

/**
 * 第7套ViewModel
 */
class RecommendViewModel : ViewModel() {

    // liveData 当前模块数据
    private val _liveDataModuleList = MutableLiveData<List<ModuleChild>>()
    val liveDataModuleList: LiveData<List<ModuleChild>> = _liveDataModuleList

    // 图标地址
    private val _liveDataIcon = MutableLiveData<String>()
    val liveDataIcon: LiveData<String> = _liveDataIcon

    // 欢迎导航
    private val _liveDataWelcomeInfo = MutableLiveData<FaceThemeInfo>()
    val liveDataWelcomeInfo: LiveData<FaceThemeInfo> = _liveDataWelcomeInfo

    // faces7 获取推荐页数据
    fun getRecommendData(faceModule: FaceModule?) {
        Log.d("RecommendViewModel", "getRecommendData: ")
        faceModule?.child_list?.let {
            // return@let only leaves this block, so an empty child list skips the post, but the
            // icon and theme below are still set.
            if (it.isEmpty()) return@let

            _liveDataModuleList.postValue(it)
        }

        // These use value, so this method must run on the main thread; observers may see them
        // before the posted list, and a null module sets both to null.
        _liveDataIcon.value = faceModule?.icon_path
        _liveDataWelcomeInfo.value = faceModule?.theme_list
    }

}
