/*
 * One Moshi-parsed config entry whose three string fields default to null when the JSON omits
 * them.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigListJson(
    @Json(name = "configType") val configType: String? = null,
    @Json(name = "configTarget") val configTarget: String? = null,
    @Json(name = "configMeta") val configMeta: String? = null
)
