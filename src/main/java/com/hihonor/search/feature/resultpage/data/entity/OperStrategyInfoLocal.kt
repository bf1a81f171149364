/*
 * Holds the two nullable scene-type strings, which have no defaults.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OperStrategyInfoLocal(
    val intentSceneType: String?,
    val localAiSubSceneType: String?,
)
