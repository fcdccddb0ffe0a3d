/*
 * Holds one app's display name, package name and sort value; instances can go through Java
 * serialization.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class AppItem(
    val app_name: String,
    val pack_name: String,
    val sort: Int
) : Serializable
