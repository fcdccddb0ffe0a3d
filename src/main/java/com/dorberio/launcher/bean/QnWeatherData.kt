/*
 * Middle layer that carries the showapi result body plus its numeric code and error text.
 */
package com.dorberio.launcher.bean

data class QnWeatherData(
    val showapi_res_body: QnWeatherContent,
    val showapi_res_code: Int,
    val showapi_res_error: String
)
