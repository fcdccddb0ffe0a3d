/*
 * A plain Serializable holder of mutable properties. All but sort are nullable and start null, and
 * age, height and weight are kept as text. sort starts at 0.
 */
package com.dorberio.launcher.bean

import java.io.Serializable

/**
 * A foot-bath technician's card.
 */
class MassagistBean : Serializable {
    var ext_sn: String? = null
    var f_sn: String? = null
    var num: String? = null
    var name: String? = null
    var weight: String? = null
    var age: String? = null
    var height: String? = null
    var grade: String? = null
    var constellation: String? = null
    var workingYear: String? = null
    var introduction: String? = null
    var imgList: List<String>? = null
    var sort: Long = 0
    var likeCount: Long? = null
}
