/*
 * Pairs each TpId code with the page name used for exposure tracking. The Pairs are plain vals,
 * built once when TpMap loads.
 */
package com.hihonor.feed.const_

//TPID曝光页面名称键值对
object TpMap {
    /**
     * Only seven TpId codes have a pair here; the other codes have no page name in this object.
     */
    val MAIN_PAGE_TP_PAIR = Pair(TpId.MAIN_PAGE_TP_ID, "main_page")
    val TEXT_DETAIL_TP_PAIR = Pair(TpId.TEXT_DETAIL_TP_ID, "text_detail")
    val SHORT_VIDEO_DETAIL_TP_PAIR = Pair(TpId.SHORT_VIDEO_DETAIL_TP_ID, "short_video_detail")
    val SMALL_VIDEO_LIST_TP_PAIR = Pair(TpId.SMALL_VIDEO_LIST_TP_ID, "small_video_list")
    val SHORT_VIDEO_LIST_DETAIL_TP_PAIR = Pair(TpId.SHORT_VIDEO_LIST_DETAIL_TP_ID, "short_video_detail_new")
    val SMALL_VIDEO_DETAIL_TP_PAIR = Pair(TpId.SMALL_VIDEO_DETAIL_TP_ID, "small_video_detail")
    val MIXED_VIDEO_TP_PAIR = Pair(TpId.MIXED_VIDEO_PAGE_TP_ID, "")
}
