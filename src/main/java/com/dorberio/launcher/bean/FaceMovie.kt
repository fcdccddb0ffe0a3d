/*
 * Wraps a nullable OttMenu list, which Gson reads from the JSON key ott_menu_list.
 */
package com.dorberio.launcher.bean

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class FaceMovie(
    @SerializedName("ott_menu_list")
    val ottMenuList: List<OttMenu>?
)
