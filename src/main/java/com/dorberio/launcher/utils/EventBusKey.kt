/*
 * Constant keys for event-bus messages, such as click and page-scroll-state events.
 */
package com.dorberio.launcher.utils

object EventBusKey {
    const val TAG_KEY_CLICK = "key_click"  //点击事件
    const val TAG_KEY_VIEW_PAGER_SCROLL_STATE = "view_pager_scroll_state" //页面滑动状态
}
