/*
 * A data model that Moshi reads and writes as JSON through a generated adapter. Every property
 * defaults to null or 0, so any subset of fields can build an instance, and the var properties can
 * still be changed after parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoStreamChannel(
    val experiment: Experiment? = null,
    val feature: FeatureIndo? = null,
    val bizStrategies: List<BizStrategie>? = null,
    val bizStrategiesDigest: String? = null,
    val categoryId: String? = null,
    val categoryVersion: Long? = null,
    val sessionId: String? = null,
    var requestTimes: String? = null,
    var interestTags: List<String>? = null,
    var uuidType: Int = 0,
    var deviceCode: String? = null,
    var locInfo: LocInfo? = null,
    var videoCodecType: String? = null
)
