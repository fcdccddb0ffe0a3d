/*
 * String keys for tagging event data, such as the click marker.
 */
package com.dorberio.launcher.bean

object EventDataTag {
    /*被点击*/
    const val TAG_KEY_CLICK = "key_clicked"
}
