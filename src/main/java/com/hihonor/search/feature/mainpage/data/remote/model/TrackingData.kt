package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 上报扩展参数
 */
@JsonClass(generateAdapter = true)
data class TrackingData(
    // 创意上报接口
    val trackingUrl: String? = null,
    // 上报自定义参数
    val trackingData: String? = null
)
