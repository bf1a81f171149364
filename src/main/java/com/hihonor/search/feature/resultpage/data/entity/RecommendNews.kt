/*
 * Holds one recommended news item for Moshi's generated adapter to read and write. reqId is left
 * out of JSON, and when a field is missing its default is used: null, an empty string or false.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RecommendNews(
    @Json(ignore = true) var reqId: String = "",
    val newsType: String? = null,
    val title: String? = null,
    val publishTime: String? = null,
    val infoClass: String? = null,
    val author: Author? = null,
    val cover: Cover? = null,
    val newsStreamExt: NewsStreamExt? = null,
    var exposureStatus: Boolean = false,
    var bRequestId: String = "",
    var bQuery: String = "",
    var bQueryType: String = "",
)
