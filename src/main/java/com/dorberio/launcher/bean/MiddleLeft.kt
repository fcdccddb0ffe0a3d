/*
 * Describes one video entry with its redirect target, sort position and file details. It must stay
 * Serializable because ModuleChild, itself Serializable, holds a list of these.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class MiddleLeft(
    val redirect_flag: String,
    val redirect_id: String,
    val redirect_params: String,
    val redirect_url: String,
    val sort_number: Int,
    val video_md5: String,
    val video_name: String,
    val video_sn: String,
    val video_url: String
): Serializable
