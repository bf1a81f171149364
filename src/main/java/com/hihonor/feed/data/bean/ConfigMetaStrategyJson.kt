/*
 * Moshi-mapped holder for an optional "strategy" string, defaulting to null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigMetaStrategyJson(@Json(name = "strategy") val strategy: String? = null)
