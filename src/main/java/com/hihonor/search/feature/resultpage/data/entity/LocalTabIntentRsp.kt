/*
 * Response whose JSON keys localAiInfo and operStrategyInfo map to these properties, each
 * defaulting to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalTabIntentRsp(
    @Json(name = "localAiInfo")
    val localAi: LocalAiInfoLocal? = null,
    @Json(name = "operStrategyInfo")
    val operStrategy: OperStrategyInfoLocal? = null,
)
