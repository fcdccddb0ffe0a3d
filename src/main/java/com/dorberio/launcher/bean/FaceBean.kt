/*
 * Response envelope whose data may be null, so callers must check it before use.
 */
package com.dorberio.launcher.bean

data class FaceBean(
    val code: Int,
    val `data`: FaceData?,
    val msg: String
)
