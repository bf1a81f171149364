/*
 * Describes a share event: a required eventTime and platform, and an optional fromInfoId that
 * defaults to null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareActionJson(
    @Json(name = "eventTime") val eventTime: Long,
    @Json(name = "platform") val platform: String,
    @Json(name = "fromInfoId") val fromInfoId: String? = null
)
