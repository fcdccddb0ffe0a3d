/*
 * Integer module type codes numbered 1 to 11 with no gaps or repeats. They cover logos,
 * background, movies, TV, screen casting, guides, text font and media resources.
 */
package com.dorberio.launcher.bean

object ConstantMeituanModuleType {
    const val TYPE_LOGO = 1
    const val TYPE_OTT_LOGO = 2
    const val TYPE_BACKGROUND = 3
    const val TYPE_MEITUAN_MOVIE = 4
    const val TYPE_MOVIE_APP = 5
    const val TYPE_TV = 6
    const val TYPE_SCREEN_CASTING = 7//投屏
    const val TYPE_HOTEL_DESCRIBE = 8 //酒店介质
    const val TYPE_USE_GUIDE = 9 //使用指南
    const val TYPE_TEXT_FONT = 10
    const val TYPE_MEDIA_RESOURCE = 11
}
