/*
 * Serializable picture item with nullable url and text fields and a non-null Long sort value.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class ServicePicBean(
    val imgUrl: String?,
    val imgTitle: String?,
    val desc: String?,
    val sort: Long
) : Serializable
