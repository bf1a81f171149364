/*
 * A generic response envelope that holds a payload of type T, plus optional cnMessage and code
 * strings.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseTemplate<T>(
    @Json(name = "data") val data: T,
    @Json(name = "cnMessage") val cnMessage: String?,
    @Json(name = "code") val code: String?
)
