/*
 * Holds one film record: media URLs, two price and term pairs, timing fields and a list of
 * SourceInfo entries.
 */
package com.dorberio.launcher.bean

/**
 * Only film_cover_url and film_info accept null.
 */
data class OttDebutFilm(
    val create_time: Int,
    val end_time: String,
    val film_cover_url: String?,
    val film_info: FilmInfo?,
    val film_video_url: String,
    val home_cover_url: String,
    val hotel_price: String,
    val hotel_term: String,
    val id: Int,
    val modify_time: Int,
    val name_url: String,
    val qf_sn: String,
    val sort: String,
    val source_info: List<SourceInfo>,
    val status: String,
    val text: String,
    val wait_show_time: String,
    val zy_price: String,
    val zy_term: String
)
