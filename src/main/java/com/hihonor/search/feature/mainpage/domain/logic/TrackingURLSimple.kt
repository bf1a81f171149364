/*
 * Holds five optional lists of tracking URL strings, which Moshi serializes through a generated
 * adapter.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrackingURLSimple(
    val impressions: List<String>? = null,
    val clicks: List<String>? = null,
    val commons: List<String>? = null,
    val dpSuccess: List<String>? = null,
    val orderTrackUrl: List<String>? = null,
)
