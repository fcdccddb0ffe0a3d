/*
 * Integer codes 1 to 4 for font kinds: logo text, home, description title and description content.
 */
package com.dorberio.launcher.bean

object ConstantMeituanFont {
    const val TYPE_LOGO_TEXT = 1
    const val TYPE_HOME = 2
    const val TYPE_DESC_TITLE = 3
    const val TYPE_DESC_CONTENT = 4
}
