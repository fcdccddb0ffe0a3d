/*
 * One background module record: file path, module identifiers, type codes and sort order.
 */
package com.dorberio.launcher.bean

data class FaceBackground(
    val app_type: Int,
    val f_sn: String,
    val file_path: String,
    val module_name: String,
    val module_sn: String,
    val module_type: Int,
    val sort: Int
)
