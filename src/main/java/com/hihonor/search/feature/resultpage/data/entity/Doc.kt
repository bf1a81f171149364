package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

/**
 * Every property is non-null and has no default, so a missing key cannot fall back to a default
 * value.
 */
@JsonClass(generateAdapter = true)
data class Doc(
    val docType: String,
    val docId: String,
    val docMeta: Map<String, Any>,
    val segmentsMap: Map<String, Any>,
    val chunks: List<Any>
)
