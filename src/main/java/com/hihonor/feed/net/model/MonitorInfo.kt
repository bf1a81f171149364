/*
 * Holds values read from JSON keys of the same names; each property is nullable with a null
 * default, and Moshi generates its adapter.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MonitorInfo(
        @Json(name = "trackList")
        val trackList: List<TrackList>? = null,
        @Json(name = "adCommonTracks")
        val adCommonTracks: Any? = null,
        @Json(name = "jsEngineEvents")
        val jsEngineEvents: Any? = null,
        @Json(name = "trackData")
        val trackData: String? = null
): Serializable
