/*
 * Groups LiveItem entries under an id and, like LiveItem, implements java.io.Serializable.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class LiveTv(
    val id: String,
    val list: List<LiveItem>
): Serializable
