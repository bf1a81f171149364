/*
 * String keys under which FeedSdkConfig values are stored and read. HiFeedManager reads every key
 * except SPACE_CODE_FILE_PRESETSPACEINFOS.
 */
package com.hihonor.feed.config

object FeedSdkConfigKey {
    const val AD_TIME_LIMIT = "ad_time_limit"
    const val COUNT_PER_REFRESH = "count_per_refresh"
    const val REQUEST_CHECK_NETWORK = "request_check_network"
    const val SPACE_CODE_FILE_AREALIST = "areaList"
    const val SPACE_CODE_FILE_PRESETSPACEINFOS = "presetSpaceInfos"
    const val SWITCH_STATUS_WEB_VIEW_PRELOAD = "enable_webView_preload"
    const val ENABLE_AV_PLAYER = "enable_av_player"
}
