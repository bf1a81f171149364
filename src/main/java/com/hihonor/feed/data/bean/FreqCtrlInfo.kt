package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 频控信息
 * @property frequencyCtrlId 频控策略id
 * @property frequencyCtrlFlag 频控标记
 */
@JsonClass(generateAdapter = true)
public data class FreqCtrlInfo(
    @Json(name = "frequencyCtrlId")
    public val frequencyCtrlId: String? = null,
    @Json(name = "frequencyCtrlFlag")
    public val frequencyCtrlFlag: String? = null,
)
