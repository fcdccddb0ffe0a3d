/*
 * Holds three integer values: interface_type, set_type and store_sn.
 */
package com.dorberio.launcher.bean

data class FaceChosenData(
    val interface_type: Int,
    val set_type: Int,
    val store_sn: Int
)
