/*
 * One config entry mapped from JSON; all three fields are nullable, so absent keys decode as null.
 */
package com.hihonor.intelligent.appconfig.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigItemBean(
    @Json(name = "key") val key: String?,
    @Json(name = "value") val value: String?,
    @Json(name = "version") val version: Int?,
)
