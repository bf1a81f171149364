/*
 * Wraps the config entries found under the JSON key list; the list itself is non-null.
 */
package com.hihonor.intelligent.appconfig.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigJson(
    @Json(name = "list") val configList: List<AppConfigItemBean>
)
