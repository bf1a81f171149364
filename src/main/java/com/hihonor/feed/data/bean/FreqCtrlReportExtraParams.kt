package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 频控上报数据
 */
@JsonClass(generateAdapter = true)
public data class FreqCtrlReportExtraParams(
    @Json(name = "target")
    public val target: String,
    @Json(name = "params")
    public val params: String?,
)
