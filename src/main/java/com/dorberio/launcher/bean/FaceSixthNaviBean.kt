/*
 * Immutable record of a name, logo, integer type, and content and background color strings for
 * default, select and activated states.
 */
package com.dorberio.launcher.bean

data class FaceSixthNaviBean(
    val name:String,
    val logo:String,
    val type:Int,
    val contentColorDefault:String,
    val contentColorSelect:String,
    val contentColorActivated:String,
    val bgColorDefault:String,
    val bgColorSelect:String,
    val bgColorActivated:String
)
