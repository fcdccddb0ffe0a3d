/*
 * Carries a film's descriptive details as eleven strings, named in snake_case so they can match
 * JSON keys as written, without annotations.
 */
package com.dorberio.launcher.bean

data class FilmInfo(
    val countries: String,
    val film_name: String,
    val film_types: String,
    val grade: String,
    val poster_url: String,
    val qf_sn: String,
    val screen_year: String,
    val search_name: String,
    val status: String,
    val summary: String,
    val time_length: String
)
