/*
 * Video cover data from JSON: type, cover URL and specs, all optional.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCover(
    val videoType: String?,
    val videoCoverUrl: String?,
    val videoSpecs: String?
)
