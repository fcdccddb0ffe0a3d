/*
 * Response envelope pairing a code and a message with a non-null FaceChosenData.
 */
package com.dorberio.launcher.bean

data class FaceChosenInfo(
    val code: Int,
    val `data`: FaceChosenData,
    val msg: String
)
