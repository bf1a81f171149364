/*
 * Moshi model of one label with a name and a color string, both nullable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelList(
    @Json(name = "name") val name: String?,
    @Json(name = "color") val color: String?
)
