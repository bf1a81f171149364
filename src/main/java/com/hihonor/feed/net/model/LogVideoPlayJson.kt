/*
 * Video play log entry: the item's info id, provider and category with its play action, plus
 * optional request id, call position, personalization flag and log info.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogVideoPlayJson(
    @Json(name = "infoId") val infoId: InfoIdJson?,
    @Json(name = "cpId") val cpId: String?,
    @Json(name = "categoryId") val categoryId: String?,
    @Json(name = "videoPlayAction") val videoPlayAction: VideoPlayActionJson,

    @Json(name = "cpRequestId") val cpRequestId: String? = "",

    /**
     * 调用位置
     */
    @Json(name = "callPosition") val callPosition: String? = "",

    @Json(name = "offPersonalRec") val offPersonalRec: Int? = null,

    @Json(name = "logInfo") val logInfo: String? = null
)
