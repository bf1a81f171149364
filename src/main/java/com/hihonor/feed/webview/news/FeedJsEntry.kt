package com.hihonor.feed.webview.news

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * json 消息的外壳
 */
@JsonClass(generateAdapter = true)
data class FeedJsEntry<T>(
    @Json(name = "data")
    val data: T
)
