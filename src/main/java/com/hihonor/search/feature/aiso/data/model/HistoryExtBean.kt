/*
 * Bundles two optional lists, videos and rich media items, both null when absent from JSON.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class HistoryExtBean(
    val videos : List<VideoItem>? = null,
    val richMedias : List<RichMedia>? = null
)
