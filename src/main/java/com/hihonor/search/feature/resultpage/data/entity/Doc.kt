/*
 * Holds a document's type, id, metadata, keyed segment lists and chunks, all non-nullable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Doc(
    val docType: String,
    val docId: String,
    val docMeta: Map<String, List<String>>,
    val segmentsMap: Map<String, List<Segments>>,
    val chunks: List<Chunks>
)
