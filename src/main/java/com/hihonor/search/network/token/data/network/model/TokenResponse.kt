/*
 * Response body with a nullable token that has no default value.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenResponse(
    val token: String?
)
