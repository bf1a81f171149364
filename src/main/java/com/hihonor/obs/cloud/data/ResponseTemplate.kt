/*
 * Describes the common envelope of a JSON reply: a payload of any type plus a message, a code and
 * a success flag, all optional.
 */
package com.hihonor.obs.cloud.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ResponseTemplate<T>(

    @Json(name = "data")
    val data: T? = null,

    @Json(name = "cnMessage")
    val cnMessage: String? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "success")
    val success: Boolean? = null
)
