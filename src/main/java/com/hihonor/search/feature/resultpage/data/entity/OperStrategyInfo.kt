/*
 * Groups nullable strategy fields mapped from JSON by a generated Moshi adapter: scene types,
 * numeric flags, and floor ordering, display and interference rules. No property has a default, so
 * every value must be passed to the constructor.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperStrategyInfo(
    val intentSceneType: String?,
    val localAiSubSceneType: String?,
    val localAiNeedOnline: Int?,
    val localAiContentShowStrategy: Int?,
    val localAiShowSummary: Int?,
    val floorSeq: List<String>?,
    val floorOrderRuleType: Int?,
    val localFloorDisplayRule: LocalFloorDisplayRule?,
    val floorInterfereRuleList: List<FloorInterfereRule>?,
    val floorAttribute: List<FloorAttribute>?,
)
