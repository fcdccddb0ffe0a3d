/*
 * Splits a face module's children into two LiveData streams for the sixth-face home page. The
 * child named middleLeft becomes a video playlist, and the child named middleRight supplies an
 * image list. Callers pass the module to getData and observe liveDataVideo and liveDataImg.
 * Children with any other name are ignored.
 */
package com.dorberio.launcher.viewmodel.face6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dorberio.launcher.bean.FaceModule
import com.dorberio.launcher.bean.FaceSixthVideoBean

/**
 * 第6套推荐首页ViewMode
 */
class HomeViewModel : ViewModel() {

    // liveData 当前模块数据
    private var _liveDataImg = MutableLiveData<List<String>>()
    val liveDataImg: LiveData<List<String>> = _liveDataImg

    private var _liveDataVideo = MutableLiveData<List<FaceSixthVideoBean>>()
    val liveDataVideo: LiveData<List<FaceSixthVideoBean>> = _liveDataVideo

    // 获取当前模块数据
    fun getData(faceModule: FaceModule?) {
        faceModule?.child_list?.let {

            for (item in it) {
                // 视频资源
                if (item.module_name == "middleLeft") {
                    val list = mutableListOf<FaceSixthVideoBean>()
                    // 视频多视频
                    if (item.middleLeftList.isNullOrEmpty()) {
                        list.add(FaceSixthVideoBean().apply {
                            redirect_url = ""
                            md5 = item.video_md5
                            sort = 1
                            url = item.video_path
                        })
                    } else {

                        for (it1 in item.middleLeftList) {
                            list.add(FaceSixthVideoBean().apply {
                                redirect_url = it1.redirect_url
                                md5 = it1.video_md5
                                sort = it1.sort_number
                                url = it1.video_url
                            })
                        }
                    }
                    // If several middleLeft children post before the main thread runs, observers
                    // receive only the last list.
                    _liveDataVideo.postValue(list)
                }

                if (item.module_name == "middleRight") {
                    // 图片集
                    item.img_list?.let { img ->
                        _liveDataImg.postValue(img as? List<String>)
                    }
                }
            }
        }
    }

}
