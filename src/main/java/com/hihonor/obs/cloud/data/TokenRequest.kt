/*
 * Request body carrying a certificate chain string, which may be absent or null.
 */
package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenRequest(

    @Json(name = "certificateChain")
    val certificateChain: String? = null
)
