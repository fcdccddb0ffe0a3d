/*
 * Holds shared cache keys and the numeric or string codes that tell page modules, display modes
 * and timings apart.
 */
package com.dorberio.launcher

class Constants {
    companion object {
        //首页数据缓存
        //模块缓存
        const val PAGE_SIX_ACACHE_KEY = "face_six_data"
        const val PAGE_MEITUAN_ACACHE_KEY = "face_meituan"

        //全局时段配置 白天/黑夜/晚上    自适应/定时
        const val ACACHE_KEY_GLOBAL_TIME = "global_time_set_config"
        const val THEME_BG_VIDEO = 2
        const val THEME_BG_PIC = 3
        //全局跑马灯配置
        const val ACACHE_KEY_HORSE = "horse_race_lamp_config"
        /**
         * Position and speed codes are strings, so they match only string values, not the integers
         * 1 or 2.
         */
        const val HORSE_RACE_LAMP_POSITION_LAUNCHER = "1"
        const val HORSE_RACE_LAMP_POSITION_ALL = "2"
        const val SCROLL_SPEED_FAST = "1"
        const val SCROLL_SPEED_MEDIUM = "2"
        const val SCROLL_SPEED_SLOW = "3"
        const val TIME_SHOW_NONE = 0
        const val TIME_SHOW_ALWAYS = 1
        const val TIME_SHOW_HOUR = 2
        const val TIME_SHOW_HALF_HOUR = 3

        //首页模块
        const val PAGE_MASSAGIST_GRID = 5
        const val PAGE_MASSAGIST_DETAIL_BANNER = 6

        //服务模块
        const val PAGE_SERVICE_BANNER = 1
        const val PAGE_SERVICE_GRID = 2
        const val PAGE_SERVICE_BOTTOM_LIST = 3
        const val PAGE_SERVICE_LEFT_LIST = 4

        //服务子模块类型
        const val CHILD_MODULE_TYPE_APP = 1
        const val CHILD_MODULE_TYPE_DEFAULT = 4
        const val CHILD_MODULE_TYPE_SERVICES_DESC = 6

        //服务模块下服务item的类型   图片/视频
        const val SERVICE_TYPE_PIC = 1
        const val SERVICE_TYPE_VIDEO = 2
        /**
         * Icon layout codes reuse 1 and 2 like the service item types above, so a value has
         * meaning only together with the field it came from.
         */
        const val MODULE_ICON_TOP_BOTTOM = 1
        const val MODULE_ICON_LEFT_RIGHT = 2

        //app 图片展示形式  前景铺满/背景铺满
        const val MODULE_SHOW_FOREGROUND = 1
        const val MODULE_SHOW_BG = 2

        //app 模块大小
        const val BIG_MODULE = 1

        const val FACE_6_HOME = 10
        const val FACE_6_APP = 7
        const val FACE_6_SERVICE = 6
        const val FACE_6_MOVIE = 5
        const val FACE_6_LIVE = 8

        /**
         * FACE_7 repeats FACE_6's values for app, movie, service and live, so those four cannot
         * tell the two sets apart; only 9 and 10 belong to one set alone.
         */
        const val FACE_7_APP = 7
        const val FACE_7_MOVIE = 5
        const val FACE_7_SERVICE = 6
        const val FACE_7_LIVE = 8
        const val FACE_7_RECOMMEND = 9

        //循环播放间隔
        const val PIC_LOOP_TIME = 10000L
        /**
         * The delay before looping starts is six times the interval between pictures.
         */
        const val PIC_DELAY_START_LOOP_TIME = 60000L
    }

}
