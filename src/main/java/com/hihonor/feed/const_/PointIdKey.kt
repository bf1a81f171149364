/*
 * Maps tracking point names to event ID strings. WEB_VIEW_CLICK_ID and
 * HIBOARD_READ_PERFERENCE_CLICKED_ID share "884701010016", so reports using either one carry the
 * same ID.
 */
package com.hihonor.feed.const_

object PointIdKey {

    //tab点击事件
    const val TAB_EVENT_ID = "884701010003"

    //页面点击事件
    const val PAGE_EVENT_ID = "884701010002"

    //视频播放事件
    const val PLAY_EVENT_ID = "884701010005"

    //广告曝光事件
    const val RESOURCE_EXPOSURE_ID = "884701010004"

    //广告曝光请求事件
    const val RESOURCE_EXPOSURE_REQUEST_ID = "884702010006"

    //视频播放失败事件
    const val PLAY_FAILED_ID = "884702010002"

    //webView调用事件
    const val WEB_VIEW_CLICK_ID = "884701010016"
    /**
     * WebView load and WebView load failure are reported under separate IDs.
     */
    const val WEB_VIEW_LOAD_ID = "884702010003"
    const val WEB_VIEW_LOAD_FAIL_ID = "884702010004"

    //点击可阅读偏好设置事件
    const val HIBOARD_READ_PERFERENCE_CLICKED_ID = "884701010016"

    // 新闻主页面跳出到detail页面事件
    const val DETAIL_ACTIVITY_OPEN_ID = "884702010007"

    // infostream航道广告白名单过滤行为事件
    const val WHITE_LIST_FILTER = "884702010012"
}
