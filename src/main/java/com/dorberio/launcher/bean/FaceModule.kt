/*
 * Describes a module with its apps, optional child modules, theme info, icon, URL, level and sort
 * order. It is Serializable, so Java serialization can carry it whole.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class FaceModule(
        val app_list: AppList,
        val app_type: Int,
        val child_list: List<ModuleChild>?,
        val f_sn: String,
        val icon_path: String,
        val level: Int,
        val module_name: String,
        val module_sn: String,
        val module_type: Int,
        val parent_sn: String,
        val sort: Int,
        val url: String,
        val theme_list: FaceThemeInfo
) : Serializable
