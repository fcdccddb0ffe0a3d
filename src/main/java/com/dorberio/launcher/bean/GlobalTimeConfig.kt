/*
 * Gson maps displayType to the JSON key display_type, but kotlinx serialization ignores that
 * annotation and uses displayType.
 */
package com.dorberio.launcher.bean

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GlobalTimeConfig(
    @SerializedName("display_type")
    val displayType: Int
)
