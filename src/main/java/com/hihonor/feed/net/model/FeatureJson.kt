/*
 * Model with categoryDrawId, a Long categoryDrawVersion and embededH5; all are nullable and none
 * has a default.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureJson(
    @Json(name = "categoryDrawId") val categoryDrawId: String?,
    @Json(name = "categoryDrawVersion") val categoryDrawVersion: Long?,
    @Json(name = "embededH5") val embededH5: String?
)
