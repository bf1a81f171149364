package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 频控过滤结果
 */
@JsonClass(generateAdapter = true)
public data class FreqCtrlFilterResult(
    @Json(name = "frequencyCtrlFlag")
    val frequencyCtrlFlag: String?,
    @Json(name = "frequencyCtrlId")
    val frequencyCtrlId: String?,
    @Json(name = "identifies")
    val identifies: String?,
    @Json(name = "trigger")
    val trigger: Boolean?
)
