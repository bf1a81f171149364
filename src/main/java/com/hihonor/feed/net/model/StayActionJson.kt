/*
 * Moshi data model in which fromInfoId and percent may be null, while eventTime and stayTime are
 * required Longs.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StayActionJson(
    @Json(name = "fromInfoId") val fromInfoId: InfoIdJson?,
    @Json(name = "eventTime") val eventTime: Long,
    @Json(name = "stayTime") val stayTime: Long,
    @Json(name = "percent") val percent: Int?
)
