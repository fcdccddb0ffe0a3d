/*
 * Three strings (nick name, welcome message and info text), made Serializable so instances can go
 * through Java serialization.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class FaceThemeInfo(
    val nick_name: String,
    val welcome_msg: String,
    val infoStr: String
): Serializable
