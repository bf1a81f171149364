/*
 * Moshi-mapped pair of required strings, biz and adUnitId; neither may be null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiversionBean(
    @Json(name = "biz")
    val biz: String,
    @Json(name = "adUnitId")
    val adUnitId: String
)
