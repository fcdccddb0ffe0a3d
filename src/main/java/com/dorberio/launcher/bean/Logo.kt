/*
 * Seven immutable fields whose snake_case names let name-based mapping such as Gson match keys
 * unannotated.
 */
package com.dorberio.launcher.bean

data class Logo(
    val app_type: Int,
    val f_sn: String,
    val file_path: String,
    val module_name: String,
    val module_sn: String,
    val module_type: Int,
    val sort: Int
)
