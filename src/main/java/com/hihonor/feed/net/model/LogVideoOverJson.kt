/*
 * Holds one video-finished log entry for Moshi, with each property mapped to a JSON key of the
 * same name.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use LogVideoOverJsonJsonAdapter, which requires only videoOverAction
 * when reading.
 */
@JsonClass(generateAdapter = true)
data class LogVideoOverJson(
    @Json(name = "infoId")
    val infoId: InfoIdJson?,
    @Json(name = "cpId")
    val cpId: String?,
    @Json(name = "categoryId")
    val categoryId: String?,
    @Json(name = "videoOverAction")
    val videoOverAction: VideoOverActionJson,
    @Json(name = "cpRequestId")
    val cpRequestId: String = "",
    @Json(name = "callPosition")
    val callPosition: String = "",
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int? = null,
    @Json(name = "logInfo")
    val logInfo: String? = null
)
