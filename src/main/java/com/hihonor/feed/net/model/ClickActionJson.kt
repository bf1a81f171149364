/*
 * Click event record: an optional source info id and a required event time, mapped to JSON by
 * Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClickActionJson(
    @Json(name = "fromInfoId") val fromInfoId: InfoIdJson?,
    @Json(name = "eventTime") val eventTime: Long
)
