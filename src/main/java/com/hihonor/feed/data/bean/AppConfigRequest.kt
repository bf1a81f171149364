/*
 * Moshi-serialized request body carrying one application string with a fixed default.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigRequest(@Json(name = "application") val application: String = "com.hihonor.search")
