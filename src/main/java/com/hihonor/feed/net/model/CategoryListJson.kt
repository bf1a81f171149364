/*
 * Describes one category entry read from JSON: a required categoryId plus an optional title, type,
 * feature, cpId, strategy list, version and digest.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryListJson(
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "categoryTitle") val categoryTitle: String?,
    @Json(name = "categoryType") val categoryType: Int?,
    @Json(name = "feature") val feature: FeatureJson?,
    @Json(name = "cpId") val cpId: String?,
    @Json(name = "bizStrategies") val bizStrategies: List<BizStrategyiesJson>?,
    @Json(name = "categoryVersion") val categoryVersion: Long?,
    @Json(name = "bizStrategiesDigest") val bizStrategiesDigest: String?,
)
