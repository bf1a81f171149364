/*
 * Nullable display flag and position; neither has a default value.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayStrategy(
    val isDisplay: Boolean?,
    val position: Int?
)
