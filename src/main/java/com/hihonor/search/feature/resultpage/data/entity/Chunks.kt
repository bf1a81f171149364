/*
 * Holds a scored hit on one segment; all four fields are required.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chunks(
    val hitCol: String,
    val segIndex: Int,
    val hitType: String,
    val score: Double
)
