/*
 * Immutable record of module identifiers, types and sort value, paired with a ThemeX theme.
 */
package com.dorberio.launcher.bean

data class FaceTheme(
    val app_type: Int,
    val f_sn: String,
    val module_name: String,
    val module_sn: String,
    val module_type: Int,
    val sort: Int,
    val theme: ThemeX
)
