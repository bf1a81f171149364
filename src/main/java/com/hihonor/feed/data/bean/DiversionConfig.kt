/*
 * Moshi-mapped wrapper around a required, non-null list of DiversionBean entries.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiversionConfig(
    @Json(name = "diversionList")
    val diversionList: List<DiversionBean>
)
