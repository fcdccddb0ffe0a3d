/*
 * Holds one playable source as immutable, non-null values: play URL and its auth value, subtitle
 * URL, resolution, timestamps and flags.
 */
package com.dorberio.launcher.bean

data class SourceInfo(
    val base_file: String,
    val create_time: String,
    val del_flag: String,
    val douban_id: String,
    val film_label: String,
    val id: Int,
    val info: String,
    val modify_time: String,
    val play_auth: String,
    val play_url: String,
    val resolution: String,
    val source_sn: String,
    val storage_type: String,
    val subtitle_url: String
)
