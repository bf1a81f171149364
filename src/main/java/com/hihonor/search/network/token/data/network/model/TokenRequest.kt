/*
 * Request body holding an optional certificate chain string for Moshi serialization.
 */
package com.hihonor.search.network.token.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequest(
    val certificateChain: String? = null
)
