/*
 * Groups two film lists, either of which may be null rather than empty.
 */
package com.dorberio.launcher.bean

data class MovieData(
    val ott_debut_film_list: List<OttDebutFilm>?,
    val ott_film_list: List<OttFilm>?
)
