/*
 * Moshi-mapped pairing of a required identifies string with an optional, nullable list of
 * FreqCtrlInfo.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreqCtrlFilterParams(
    @Json(name = "identifies")
    val identifies: String,
    @Json(name = "frequencyCtrlInfoList")
    val frequencyCtrlInfoList: List<FreqCtrlInfo>?
)
