/*
 * Serializable app entry carrying its live TV list; serializing it also requires every LiveTv
 * element to be serializable.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class AppList(
    val app_name: String,
    val live_tv_list: List<LiveTv>,
    val pack_name: String,
    val sort: Int,
    val status: Int,
    val url: String,
    val hidden: Int
):Serializable
