/*
 * Response body of a feed request: an optional list of feeds and an optional show type.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultFeedRsp(
    @Json(name = "feedVos") val feedVos: List<ResultFeed>?,
    val feedsShowType: Int?,
)
