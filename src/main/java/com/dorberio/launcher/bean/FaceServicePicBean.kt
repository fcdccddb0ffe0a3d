/*
 * Holds one profile record with identifiers, a creation time, an optional image list, a numeric
 * sort key and descriptive text.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

/**
 * Age, weight, height and working years are Strings, so any numeric use needs parsing.
 */
data class FaceServicePicBean(
        val code: String,
        val ext_sn: String,
        val create_time: String,
        val img_list: List<String>?,
        val sort: Long,
        val introduction: String,
        val name: String,
        val weight: String,
        val height: String,
        val age: String,
        val grade: String,
        val constellation: String,
        val working_years: String
) : Serializable
