package com.hihonor.feed.webview.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 屏幕度量参数
 */
@JsonClass(generateAdapter = true)
data class Screen(
    @Json(name = "screenHeight")
    val height: Double
)
