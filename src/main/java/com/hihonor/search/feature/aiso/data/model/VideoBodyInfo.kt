/*
 * Wraps an optional list of VideoDisplayTemplate entries read from the JSON key displayTemplates.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VideoBodyInfo(
    @Json(name = "displayTemplates")
    val displayTemplates: List<VideoDisplayTemplate>?
)
