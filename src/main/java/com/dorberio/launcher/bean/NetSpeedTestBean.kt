/*
 * Holds a response with an integer code, a message and a nullable list of strings.
 */
package com.dorberio.launcher.bean

data class NetSpeedTestBean(
    val code: Int,
    val data: List<String>?,
    val msg: String
)
