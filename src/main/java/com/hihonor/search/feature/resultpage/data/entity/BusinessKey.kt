/*
 * Pairs a nullable key with a nullable string-to-string map, read and written by
 * BusinessKeyJsonAdapter.
 */
package com.hihonor.search.feature.resultpage.data.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BusinessKey(
    val key: String? = null,
    val value: Map<String, String>? = null,
)
