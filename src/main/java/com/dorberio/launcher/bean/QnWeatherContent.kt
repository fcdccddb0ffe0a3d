/*
 * Weather for one area, holding its hourly QnWeatherHour list and ret_code.
 */
package com.dorberio.launcher.bean

data class QnWeatherContent(
    val area: String,
    val areaid: String,
    val hourList: List<QnWeatherHour>,
    val ret_code: Int
)
