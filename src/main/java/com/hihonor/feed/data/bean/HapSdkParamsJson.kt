package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HapSdkParamsJson(
    @Json(name = "mediaId")
    val mediaId: String? = null,
    @Json(name = "adUnitId")
    val adUnitId: String? = null
)
