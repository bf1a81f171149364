/*
 * Reference entry with an optional index, title and bizKId, all of them nullable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiReference(
    val index: Int?,
    val title: String?,
    val bizKId: String?,
)
