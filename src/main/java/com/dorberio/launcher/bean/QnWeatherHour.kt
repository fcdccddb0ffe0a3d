/*
 * One hourly weather entry, with every field, temperature included, kept as a String.
 */
package com.dorberio.launcher.bean

data class QnWeatherHour(
    val temperature: String,
    val time: String,
    val weather: String,
    val weather_code: String,
    val wind_direction: String,
    val wind_power: String
)
