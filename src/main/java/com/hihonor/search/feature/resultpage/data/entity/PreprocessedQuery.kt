/*
 * Single optional preprocessed query string, which is null when its JSON key is absent.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreprocessedQuery(
    val preprocessedQuery: String? = null,
)
