package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 广告风控状态
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdRiskInfo(
    var aid: String? = null,//广告id
    var potion: String? = null,//广告position值
    @Json(ignore = true)
    var isAdded: Boolean = false,//@Ignore 是否添加风险点击事件
    var isPassed: Int = 0,//风险点击检测是否成功
    var isAvailable: Boolean = false,//是否完全可用
)
