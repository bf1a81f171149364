/*
 * Serializable model pairing an appName with a deepLink string; both are nullable and must be
 * passed.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class H5Param(
    @Json(name = "appName") val appName: String?,
    @Json(name = "deepLink") val deepLink: String?
) : Serializable
