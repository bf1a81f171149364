/*
 * Holds an optional configuration key and value under explicit JSON names, both defaulting to
 * null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceExtraConfigInfoJson(
    @Json(name = "configKey")
    val configKey: String? = null,
    @Json(name = "configValue")
    val configValue: String? = null
)
