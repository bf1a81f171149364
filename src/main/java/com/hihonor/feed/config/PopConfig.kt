/*
 * Moshi model for a pop-up setting; fields that are absent or null stay null.
 */
package com.hihonor.feed.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PopConfig(
    @Json(name = "popStyle") val popStyle: String? = null,
    @Json(name = "durationSecs") val durationSecs: String? = null
)
