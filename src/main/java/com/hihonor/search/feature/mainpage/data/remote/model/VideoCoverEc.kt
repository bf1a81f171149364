/*
 * Matches VideoCover, except that the URL is read from the JSON key videoUrl.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCoverEc(
    val videoType: String?,
    val videoUrl: String?,
    val videoSpecs: String?
)
