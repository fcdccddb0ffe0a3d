/*
 * Immutable data class grouping one film's catalogue fields, with property names kept in
 * snake_case; data-class equality compares every field.
 */
package com.dorberio.launcher.bean

/**
 * Only price_type and source_poster_url may be null; resolution is typed Any, so callers must
 * check its runtime type.
 */
data class OttFilm(
    val countries: String,
    val del_flag: Int,
    val film_label: String,
    val film_name: String,
    val film_name_logo: String,
    val film_show: String,
    val film_status: String,
    val film_trailers: String,
    val film_types: String,
    val grade: String,
    val horizontal_poster_url: String,
    val poster_url: String,
    val price_type: Int?,
    val qf_sn: String,
    val resolution: Any,
    val screen_year: Int,
    val source_poster_url: String?,
    val source_sn: String,
    val sub_sn: String,
    val time_length: Int
)
