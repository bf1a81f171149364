package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 创作资源位点击上报对象
 */
@JsonClass(generateAdapter = true)
data class TrackUrlInfo(
    // 上报曝光地址
    val impTrackUrl: String? = null,
    // 上报点击地址
    val clickTrackUrl: String? = null
)
