/*
 * Holds page TpID codes used in exposure tracking. MAIN_PAGE_TP_ID and
 * SEARCH_HOMEPAGE_TO_DETAIL_TP_ID share "S03", so a report under that code matches either page.
 */
package com.hihonor.feed.const_

object TpId {
    //左滑页面改版TpID
    const val MAIN_PAGE_TP_ID = "S03"

    //新闻图文详情页改版TpID
    const val TEXT_DETAIL_TP_ID = "S04"

    //小视频列表页改版TpID
    const val SMALL_VIDEO_LIST_TP_ID = "F30"

    //小视频详情页改版TpID
    const val SMALL_VIDEO_DETAIL_TP_ID = "F40"

    //短视频列表页改版TpID
    const val SHORT_VIDEO_LIST_DETAIL_TP_ID = "S05"

    //新闻短视频详情页改版TpID
    const val SHORT_VIDEO_DETAIL_TP_ID = "F20"

    //外放左滑入口统计TpID
    const val OUT_PAGE_HIBOARD_TP_ID = "H00"

    //混排视频详情页TpID
    const val MIXED_VIDEO_PAGE_TP_ID = "S06"

    //搜索结果列表到详情的跳转TpID
    const val SEARCH_HOMEPAGE_TO_DETAIL_TP_ID = "S03"

    //左滑页面改版TpID之信息流的跳转
    const val INFO_FLOW_TP_ID = "H70"

    //首次进入详情页暗词领取TpID
    const val DARK_WORDS_ENTER_TP_ID = "S07"

    //可阅读偏好设置TpID
    const val HIBOARD_READ_PREFERENCE_TP_ID = "S02"
    /**
     * Pairs by name with HIBOARD_READ_PREFERENCE_TP_ID ("S02") but holds "S01".
     */
    const val HIBOARD_READ_PREFERENCE_SP_ID = "S01"
}
