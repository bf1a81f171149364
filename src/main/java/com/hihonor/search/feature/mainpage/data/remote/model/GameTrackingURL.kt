/*
 * Holds an optional list of commons strings, which GameTrackingURLJsonAdapter reads and writes.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameTrackingURL(
    val commons: List<String>? = null,
)
