/*
 * Two optional integer switches; Moshi reads and writes them through LocalAiInfoLocalJsonAdapter.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiInfoLocal(
    val localAiSw: Int?,
    val localAiSearchSubSw: Int?,
)
