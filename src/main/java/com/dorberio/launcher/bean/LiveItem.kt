/*
 * Holds an id, an image string and a name, and implements java.io.Serializable.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class LiveItem(
    val id: String,
    val img: String,
    val name: String
): Serializable
