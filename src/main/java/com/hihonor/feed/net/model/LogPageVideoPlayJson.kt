package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 页面视频播放上报条目；`cpRequestId` / `callPosition` 缺省为空串。
 */
@JsonClass(generateAdapter = true)
public data class LogPageVideoPlayJson(
    @Json(name = "infoId") val infoId: com.hihonor.feed.net.model.InfoIdJson?,
    @Json(name = "categoryId") val categoryId: String?,
    @Json(name = "videoPlayAction") val videoPlayAction: com.hihonor.feed.net.model.VideoPlayActionJson,
    @Json(name = "cpRequestId") val cpRequestId: String? = "",
    @Json(name = "callPosition") val callPosition: String? = "",
)
