/*
 * Holds a video response: total and status integers, a duration string and a list of VideoListJson
 * entries, all nullable.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoJson(
    @Json(name = "total")
    val total: Int?,

    @Json(name = "status")
    val status: Int?,

    @Json(name = "videoDuration")
    val videoDuration: String?,

    @Json(name = "videoList")
    val videoList: List<VideoListJson>?
)
