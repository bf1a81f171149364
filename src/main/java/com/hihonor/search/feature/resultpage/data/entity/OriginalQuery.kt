/*
 * Single optional query string, which defaults to null when its JSON key is missing.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginalQuery(
    val originalQuery: String? = null,
)
