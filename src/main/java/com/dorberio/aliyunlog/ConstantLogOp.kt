/*
 * String keys naming the kinds of operations, such as ad reports, page status, network speed,
 * video play, view clicks and selects, requests, searches and pay data; every value is distinct.
 */
package com.dorberio.aliyunlog

object ConstantLogOp {
    const val OP_AD_REPORT = "ad_report"
    const val OP_PAGE_STATUS = "activity_status"
    const val OP_NET_SPEED = "network_speed"
    const val OP_VIDEO_PLAY = "ott_video_play"
    const val OP_VIEW_CLICK = "view_click"
    const val OP_VIEW_SELECT = "view_select"
    const val OP_REQUEST = "request"
    const val OP_DEVICE_NORMAL_REPORT = "device_normal_report"
    const val OP_BAIDU_CMD = "baidu_cmd"

    const val OP_OTT_SEARCH = "ott_search"

    const val OP_ACTOR_ITEM_CLICK = "actor_click"
    const val OP_MOVIE_ITEM_CLICK = "movie_click"

    const val OP_MG_VIDEO_PLAY = "mg_video_play"

    const val OP_PAY_DATA = "pay_data"
}
