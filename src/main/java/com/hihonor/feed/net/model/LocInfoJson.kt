/*
 * Holds a location's adcode, which must be passed, and an optional selfAdCode.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocInfoJson(
    @Json(name = "adcode")
    val adcode: String?,
    @Json(name = "selfAdCode")
    val selfAdCode: String? = null
)
