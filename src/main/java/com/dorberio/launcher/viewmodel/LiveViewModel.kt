package com.dorberio.launcher.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.LiveTv

/**
 * The channel rows of a live-TV page, from its module's app data.
 */
class LiveViewModel : ViewModel() {
    val liveDataLiveList = MutableLiveData<List<LiveTv>>()

    fun getLiveList(module: FaceModule) {
        liveDataLiveList.value = module.app_list.live_tv_list ?: emptyList()
    }
}
