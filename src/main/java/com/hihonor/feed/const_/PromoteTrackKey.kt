/*
 * Holds keys and fixed values for rate tracking: event names, dimension keys, region whitelist
 * names, event IDs, detail-start result keys and codes, and common parameters with their preset
 * values.
 */
package com.hihonor.feed.const_

object PromoteTrackKey {
    //promote上报事件
    const val INFO_FLOW_VIDEO_PLAY_RATIO = "minus_infostream_video_ratio"
    const val INFO_FLOW_DETAIL_START_RATIO = "minus_infostream_detail_ratio"
    const val INFO_FLOW_VIDEO_RTT = "minus_infostream_video_rtt"
    const val INFO_FLOW_WEBVIEW_RTT = "minus_infostream_webview_rtt"


    //promote分DIMEN key
    const val MAINT_DIMEN = "type"

    //promote地区DIMEN key
    const val PROMOTE_REGION_TYPE = "region"

    //promote基础点位上报事件ID
    const val INFO_FLOW_COST_TIME_EVENT_ID = "884702010009"

    //promote服务端上报事件ID
    const val HOS_CONFIG_REQUEST_EVENT_ID = "880504010001"

    //客户端上报的hos config的promote埋点的type
    const val CP = "cp"

    //基础点位上报地区-promote地区白名单
    const val INFO_FLOW_VIDEO_PLAY_RATIO_REGION = "infoflow_video_detail_ratio"
    /**
     * Region names differ from the matching event names above; for example, INFO_FLOW_VIDEO_RTT is
     * "minus_infostream_video_rtt" while INFO_FLOW_VIDEO_REGION is "infoflow_video".
     */
    const val INFO_FLOW_DETAIL_START_REGION = "infoflow_detail_success"
    const val INFO_FLOW_VIDEO_REGION = "infoflow_video"
    const val INFO_FLOW_WEBVIEW_REGION = "infoflow_webview"

    //第三方详情页启动返回Key以及可返回的结果
    const val DETAIL_ACTIVITY_START_RESULT = "result"
    const val DETAIL_ACTIVITY_START_FAILED_REASON = "reason"

    /**
     * Result codes are strings: "0" for a successful video load, "1" for a failure.
     */
    const val RESULT_VIDEO_LOAD_SUCCESS = "0"
    const val RESULT_VIDEO_LOAD_FAILED = "1"

    const val CP_FEED_VIDEO = "feed_video_detail_activity"
    const val CP_LITTLE_VIDEO = "little_video_detail_activity"

    //计算promote使用埋点数据公共参数
    const val KEY_P = "p"
    /**
     * KEY_P, KEY_S and KEY_ID pair with fixed values here, while KEY_T has no paired value in this
     * object.
     */
    const val VALUE_P = "hiboard"
    const val KEY_S = "s"
    const val VALUE_S = "hiboard"
    const val KEY_T = "t"

    const val KEY_ID = "id"
    const val VALUE_ID = "100000022"

    const val TAG = "DisplayBoard"
}
