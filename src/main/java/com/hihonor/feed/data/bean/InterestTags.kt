/*
 * Data holder for a title and a tag list, both optional and null by default.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTags(
    @Json(name = "title")
    var title: String? = null,

    @Json(name = "tags")
    var tags: List<Tags>? = null,
)
