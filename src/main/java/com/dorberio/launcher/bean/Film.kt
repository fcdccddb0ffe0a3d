/*
 * Holds one film entry as ten strings; Gson's annotations map the snake_case JSON keys onto
 * camelCase properties such as posterUrl and priceType.
 */
package com.dorberio.launcher.bean

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Film(
    @SerializedName("film_name")
    val filmName: String,
    @SerializedName("film_name_logo")
    val filmNameLogo: String,
    @SerializedName("film_show") // Map film_show to filmShow
    val filmShow: String,
    @SerializedName("film_trailers")
    val filmTrailers: String,
    @SerializedName("horizontal_poster_url") // Map horizontal_poster_url to horizontalPosterUrl
    val horizontalPosterUrl: String,
    @SerializedName("poster_url") // Map poster_url to posterUrl
    val posterUrl: String,
    @SerializedName("price_type") // Map price_type to priceType
    val priceType: String,
    @SerializedName("qf_sn")
    val qfSn: String,
    @SerializedName("source_poster_url")
    val sourcePosterUrl: String,
    @SerializedName("source_sn")
    val sourceSn: String
)
