/*
 * Holds two optional fields, allType and a categoryTypes list, and both default to null when
 * omitted.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryTypeRequest(
    @Json(name = "allType") val allType: Int? = null,
    @Json(name = "categoryTypes") val categoryTypes: List<Int>? = null,
)
