/*
 * Holds nullable video type, cover URL and specs strings decoded by Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoCover(
    val videoType: String?,
    val videoCoverUrl: String?,
    val videoSpecs: String?
)
