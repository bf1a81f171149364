package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * PresetSpaceInfoListJson
 *
 * 预制卡片数据源
 */
@JsonClass(generateAdapter = true)
data class PresetSpaceInfoListJson(
    @Json(name = "presetSpaceCode") val presetSpaceCode: String? = null,
    @Json(name = "configs") val configs: List<ConfigListJson>? = null
)
