package com.dorberio.launcher.bean

/**
 * A video of the face-6 home page's turn list.
 */
class FaceSixthVideoBean {
    var url: String = ""
    var md5: String? = null
    var sort: Int = 0
    var redirect_url: String? = null
}
