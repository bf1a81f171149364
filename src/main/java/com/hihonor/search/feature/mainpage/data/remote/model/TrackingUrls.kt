package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 曝光和点击地址
 */
@JsonClass(generateAdapter = true)
data class TrackingUrls(
    val exposure: List<TrackingData>? = null,
    val click: List<TrackingData>? = null,
    val exposureAttribute: List<TrackingData>? = null,
    val clickAttribute: List<TrackingData>? = null
)
