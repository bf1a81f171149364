/*
 * Reply holding one token string, which stays null when the JSON omits it.
 */
package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TokenResponse(

    @Json(name = "token")
    val token: String?
)
