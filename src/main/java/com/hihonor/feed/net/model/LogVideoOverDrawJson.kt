/*
 * Declares the Moshi payload for reporting a video over-draw action, pairing the action with
 * article, CP and column identifiers.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * videoOverAction, read from the key videoOverDrawAction, is the only non-null field without a
 * default; cpRequestId and callPosition fall back to empty strings.
 */
@JsonClass(generateAdapter = true)
data class LogVideoOverDrawJson(
    /**
     * 文章ID
     */
    @Json(name = "infoId") val infoId: InfoIdJson?,
    /**
     * CP的ID
     */
    @Json(name = "cpId") val cpId: String?,
    /**
     *  栏目ID
     */
    @Json(name = "categoryId") val categoryId: String?,
    /**
     * 视频过度动作
     */
    @Json(name = "videoOverDrawAction") val videoOverAction: VideoOverDrawActionJson,
    /**
     * CP侧唯一标识
     */
    @Json(name = "cpRequestId") val cpRequestId: String = "",
    /**
     * 调用位置
     */
    @Json(name = "callPosition") val callPosition: String = "",
    @Json(name = "offPersonalRec") val offPersonalRec: Int? = null,
    @Json(name = "logInfo") val logInfo: String? = null
)
