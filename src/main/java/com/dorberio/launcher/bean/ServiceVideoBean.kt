/*
 * Serializable video item whose sort is a non-null String, unlike ServicePicBean's Long.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class ServiceVideoBean(
    val videoUrl: String?,
    val md5: String?,
    val sort: String
) : Serializable
