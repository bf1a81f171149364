/*
 * Wraps an optional list of LocalAiReference items for Moshi conversion.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelatedContent(
    val references: List<LocalAiReference>?,
)
