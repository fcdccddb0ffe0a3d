/*
 * Outermost weather holder: a numeric code wrapping one QnWeatherData payload.
 */
package com.dorberio.launcher.bean

data class QnWeatherBean(
    val code: Int,
    val data: QnWeatherData
)
