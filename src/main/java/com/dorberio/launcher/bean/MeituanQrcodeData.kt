/*
 * Holds two integer binding flags and a room URL as one immutable value.
 */
package com.dorberio.launcher.bean

data class MeituanQrcodeData(
    val isBindRoom: Int,
    val isBindStore: Int,
    val roomUrl: String
)

