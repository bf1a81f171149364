package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

/**
 * The generated adapter can set any property to null when its key is missing. userId is the only
 * var, so it can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class LocalAiInfo(
    val localAiSw: Int?,
    val localAiSearchSubSw: Int?,
    val localAiDeviceSubSw: Int?,
    val uploadSetting: String?,
    val uploadDelayIntervalSecs: Int?,
    val maxChunkCount: Int?,
    val maxLengthOfSingleChunk: Int?,
    val maxRecallLength: Int?,
    val localRoutePolicy: String?,
    val supportCrossTerminal: Boolean?,
    var userId: String?,
    // "accept" once the user's account agreed to the local AI agreement (ContentCombineCoroutine).
    val agreeStatus: String? = null,
)
