/*
 * Holds the optional list of VideoItem entries found under the JSON key items.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoData(
    @Json(name = "items")
    val items: List<VideoItem>?
)
