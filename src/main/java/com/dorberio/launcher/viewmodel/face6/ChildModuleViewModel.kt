/*
 * Sorts a face module's children by their sort field and publishes them through liveDataModuleList
 * once getModuleList is called.
 */
package com.dorberio.launcher.viewmodel.face6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.ModuleChild

/**
 * 子模块viewModel
 */
class ChildModuleViewModel : ViewModel() {

    // liveData 当前模块数据
    private val _liveDataModuleList = MutableLiveData<List<ModuleChild>>()
    val liveDataModuleList: LiveData<List<ModuleChild>> = _liveDataModuleList


    /**
     * A null module, a null child list or an empty list posts nothing, so observers keep the last
     * list; children with sort 3, 1, 2 arrive as 1, 2, 3.
     */
    fun getModuleList(faceModule: FaceModule?) {
        faceModule?.child_list?.let {
            if (it.isEmpty()) return

            val sortedList = it.sortedBy { item ->
                item.sort
            }
            _liveDataModuleList.postValue(sortedList)
        }
    }
}
