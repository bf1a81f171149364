/*
 * Display settings whose three fields all may be null or absent.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalFloorDisplayRule(
    val isFold: Boolean?,
    val floorNum: Int?,
    val displayNum: Int?
)
