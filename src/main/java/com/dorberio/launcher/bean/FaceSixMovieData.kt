/*
 * Holds a response with an integer code, a message and a MovieData payload.
 */
package com.dorberio.launcher.bean

data class FaceSixMovieData(
    val code: Int,
    val `data`: MovieData,
    val msg: String
)
