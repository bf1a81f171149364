/*
 * Shared string constants naming the columns that tracking code puts into event maps, so every
 * caller uses identical keys.
 */
package com.hihonor.feed.track

object TrackKey {
    // 版本信息
    const val VERSION_CODE = "version_code"

    const val NO = "no"

    const val TRACE_ID = "trace_id"

    //应用状态(0:已安装，1:可下载)
    const val APP_STATUS = "app_status"

    //页面浏览深度
    const val PRE_COUNT = "pre_count"

    //翻页次数
    const val PRE_SEQ = "pre_seq"

    // 曝光元素标识
    const val EXPOSURE_TAG = "Exposure_tg"
}
