/*
 * A Moshi bean for a user's interest tags; the property interestTagsList reads the JSON key
 * interestTags, and absent keys stay null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInterestTags(
    @Json(name = "interestTags") var interestTagsList: List<InterestTags>? = null,
    @Json(name = "version") val version: String? = null
)
