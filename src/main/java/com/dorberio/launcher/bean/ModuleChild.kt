package com.dorberio.launcher.bean

import java.io.Serializable

/**
 * Java serialization needs every held value to be Serializable too, including whatever img_list
 * (typed Any?) holds. The lists may be null while the String fields are non-null.
 */
data class ModuleChild(
    val app_list: List<AppItem>?,
    val app_type: Int,//模块分区 0 左,1 中 2 右
    val background_filePath: String,
    val check_rule: String,//模块校验规则
    val ext_type: Int,
    val extension: List<FaceServicePicBean>?,
    val f_sn: String,//模块对应业务标识
    val icon_path: String,//应用ICO图标
    val img_list: Any?,
    val middleLeftList: List<MiddleLeft>?,
    val module_mode: Int,//版式: 0 默认版式 1 视频版式 2 样式版式
    val icon_type: Int,//图标样式  0: 居中 1：居左
    val module_name: String,
    val alias_name: String,//别名
    val module_size: Int,//模块大小:1 1/3 2 2/3 3 整屏
    val module_sn: String,
    val module_type: Int,
    val music_list: List<FaceServiceMusicBean>?,
    val parent_sn: String,//上传上级模块标识
    val sort: Int,//排序
    val video_md5: String,
    val video_path: String,
    val projector_show: Int //0不展示1展示
):Serializable
