/*
 * Payload holding an app name, a package name, awaken_times and a list of interface strings.
 */
package com.dorberio.launcher.bean

data class Data(
    val app_name: String,
    val awaken_times: Int,
    val pack_name: String,
    val interface_list: List<String>
)
