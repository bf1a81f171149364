/*
 * Holds the error code read from a JSON object's "code" field.
 */
package com.hihonor.feed.net.interceptor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CodeData(
    @Json(name = "code")
    var errorCode: String?
)
