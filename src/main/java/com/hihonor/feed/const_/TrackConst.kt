/*
 * Top-level tracking constants: a feed event id, a page-to-(tp_id, tp_name) map, and two field
 * keys that TrackKey reuses.
 */
package com.hihonor.feed.const_

//资讯埋点事件id
const val INTERCEPTOR_EVENT_ID_FEED = "884702010005"

val COMMON_PAGER_TP_PAIR: Map<String, Pair<String, String>> = mapOf(
    "honorSearch" to ("S04" to TpName.TEXT_DETAIL_TP_NAME)
)//通用页面tp_id/tp_name

//增加入口id字段
const val FEED_ENTRANCE_ID = "entrance_id"
//增加sessionId字段
const val FEED_SESSION_ID = "session_id"
