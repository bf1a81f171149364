/*
 * Holds optional VideoData plus optional name and id strings, each read from the JSON key of the
 * same name.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoComponent(
    @Json(name = "data")
    val data: VideoData?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "id")
    val id: String?
)
