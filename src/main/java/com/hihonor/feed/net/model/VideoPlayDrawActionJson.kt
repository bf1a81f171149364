/*
 * Payload with an optional info id and a required event time and position.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoPlayDrawActionJson(
    @Json(name = "fromInfoId") val fromInfoId: InfoIdJson?,
    @Json(name = "eventTime") val eventTime: Long,
    @Json(name = "position") val position: Int,
)
