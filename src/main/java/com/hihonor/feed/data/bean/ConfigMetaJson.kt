/*
 * Moshi-parsed holder of one optional string, null when the JSON lacks it.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMetaJson(
    @Json(name = "value") val `value`: String? = null
)
