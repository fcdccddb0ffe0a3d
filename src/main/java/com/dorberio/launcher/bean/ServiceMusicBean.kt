/*
 * Serializable music item whose url and md5 fields may each be null.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class ServiceMusicBean(
    val url: String?,
    val md5: String?
) : Serializable
