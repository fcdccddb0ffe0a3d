/*
 * Menu section holding a sub name, sub_sn, sort value and its films, annotated for both Gson and
 * kotlinx.serialization.
 */
package com.dorberio.launcher.bean

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * films is a MutableList, so it can be changed in place.
 */
@Serializable
data class OttMenu(
    @SerializedName("films")
    val films: MutableList<Film>,
    @SerializedName("sort")
    val sort: String,
    @SerializedName("sub_name")
    val subName: String,
    @SerializedName("sub_sn")
    val subSn: String
)
