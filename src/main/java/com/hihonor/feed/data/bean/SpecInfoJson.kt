/*
 * Holds the spec settings parsed by Moshi: two counts, a type and a size kept as a string; any key
 * missing from the JSON stays null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecInfoJson(
    @Json(name = "showMaxCount")
    val showMaxCount: Int? = null,
    @Json(name = "transMaxCount")
    val transMaxCount: Int? = null,
    @Json(name = "specType")
    val specType: String? = null,
    @Json(name = "spaceSize")
    val spaceSize: String? = null
)
