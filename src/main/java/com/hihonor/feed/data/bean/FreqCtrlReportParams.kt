/*
 * Carries a type, a value and an optional extras list, each nullable and bound to same-named JSON
 * keys.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreqCtrlReportParams(
    @Json(name = "type") var type: String?,
    @Json(name = "value") var value: String?,
    @Json(name = "extra") val extra: List<FreqCtrlReportExtraParams>?,
)
