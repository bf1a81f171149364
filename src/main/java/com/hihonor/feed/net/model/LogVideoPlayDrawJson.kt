package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频播放上报
 */
@JsonClass(generateAdapter = true)
data class LogVideoPlayDrawJson(
    /**
     * 视频ID
     */
    @Json(name = "infoId")
    val infoId: InfoIdJson?,

    @Json(name = "cpId")
    val cpId: String?,

    /**
     *视频分类id
     */
    @Json(name = "categoryId")
    val categoryId: String?,

    @Json(name = "videoPlayDrawAction")
    val videoOverAction: VideoPlayDrawActionJson,

    @Json(name = "cpRequestId")
    val cpRequestId: String = "",

    @Json(name = "callPosition")
    val callPosition: String = "",

    @Json(name = "offPersonalRec")
    val offPersonalRec: Int? = null,

    @Json(name = "logInfo")
    val logInfo: String? = null,
)
