/*
 * Request body carrying an optional raw data string, serialized through Moshi.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FallbackTokenRequest(
    val rawData: String? = null
)
