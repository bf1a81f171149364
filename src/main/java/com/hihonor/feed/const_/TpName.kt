/*
 * Holds constant page-name strings; TrackConst pairs TEXT_DETAIL_TP_NAME with tp_id "S04" for the
 * honorSearch page.
 */
package com.hihonor.feed.const_

object TpName {
    const val MAIN_PAGE_TP_NAME = "main_page"
    const val SMALL_VIDEO_LIST_TP_NAME = "small_video_list"
    const val SMALL_VIDEO_DETAIL_TP_NAME = "small_video_detail"
    const val TEXT_DETAIL_TP_NAME = "text_detail"
    const val SHORT_VIDEO_DETAIL_TP_NAME = "short_video_detail"
    const val SHORT_VIDEO_LIST_DETAIL_TP_NAME = "short_video_detail_new"
}
