/*
 * Bundles an integer code, a message string and a ConfigData payload immutably.
 */
package com.dorberio.launcher.bean

data class GeneralConfig(
    val code: Int,
    val msg: String,
    val data: ConfigData
)
