/*
 * Serializable app entry with name, package and index, whose nullable isApp and isSettingMode
 * flags can change after creation.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

data class FamilyAppBean(
    val appName: String,
    val appPackage: String,
    var isApp: Boolean?,
    val index: Int,
    var isSettingMode: Boolean
):Serializable
