/*
 * Holds one theme's background and content colours for default, select and activated states, plus
 * image and video values.
 */
package com.dorberio.launcher.bean

data class ThemeX(
    val bgColorActivated: String,
    val bgColorDefault: String,
    val bgColorSelect: String,
    val contentColorActivated: String,
    val contentColorDefault: String,
    val contentColorSelect: String,
    val id: Long,
    val img: String?,
    val video_path: String,
    val video_md5: String,
    val app_type: Int
)
