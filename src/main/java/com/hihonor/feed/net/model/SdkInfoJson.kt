/*
 * Holds the SDK version code, sent as a required string.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkInfoJson(
    @Json(name = "sdkVersionCode") val sdkVersionCode: String
)
