/*
 * Pairs an integer code and message with an optional list of FaceMeituanData.
 */
package com.dorberio.launcher.bean

data class FaceMeituanBean(val code: Int,
                           val data: List<FaceMeituanData>?,
                           val msg: String)
