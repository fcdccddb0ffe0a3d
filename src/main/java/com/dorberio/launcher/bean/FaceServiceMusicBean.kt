/*
 * Pairs a music file path with its MD5 string, and the whole pair is Java-serializable.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class FaceServiceMusicBean(
        val music_md5: String,
        val music_path: String

) : Serializable
