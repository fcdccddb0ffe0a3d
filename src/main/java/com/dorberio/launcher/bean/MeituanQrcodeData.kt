package com.dorberio.launcher.bean

/**
 * Both bind flags are Int, not Boolean; roomUrl is non-null.
 */
data class MeituanQrcodeData(
    val isBindRoom: Int,
    val isBindStore: Int,
    val roomUrl: String
)

// The view model calls these accessors in their function form.
fun MeituanQrcodeData.isBindRoom() = isBindRoom

fun MeituanQrcodeData.isBindStore() = isBindStore
