package com.hihonor.feed.webview.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 文章模板的fold配置参数
 */
@JsonClass(generateAdapter = true)
data class FoldConfig(
    @Json(name = "foldThreshold")
    val foldThreshold: Double = 3.0,
    @Json(name = "foldPosition")
    val foldPosition: Double = 2.1
)
