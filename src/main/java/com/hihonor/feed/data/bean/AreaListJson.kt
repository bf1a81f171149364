package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** JSON DTO for an area with its space info. */
@JsonClass(generateAdapter = true)
data class AreaListJson(
    @Json(name = "areaCode") val areaCode: String? = null,
    @Json(name = "areaDesc") val areaDesc: String? = null,
    @Json(name = "appId") val appId: String? = null,
    @Json(name = "spaceInfos") val spaceInfos: List<SpaceInfoJson>? = null
)
