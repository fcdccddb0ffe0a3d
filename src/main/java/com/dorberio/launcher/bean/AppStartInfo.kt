/*
 * Response envelope pairing a code and a message with a non-null Data payload.
 */
package com.dorberio.launcher.bean

data class AppStartInfo(
    val code: Int,
    val `data`: Data,
    val msg: String
)
