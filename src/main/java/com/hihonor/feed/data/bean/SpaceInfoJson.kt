package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 广告分组位置Json Bean
 * @property spaceCode 广告分组位置标识
 * @property spaceName 广告分组位置名称
 * @property specInfo 说明视频广告及相关信息
 * @property locInfo 说明广告点击样式及跳转相关信息
 * @property recallSourceInfo 召回信息源
 * @property spaceExtraConfig 广告额外配置信息，拓展字段
 * @property weight 权重
 */
@JsonClass(generateAdapter = true)
data class SpaceInfoJson(
    @field:Json(name = "spaceCode") val spaceCode: String? = null,
    @field:Json(name = "spaceName") val spaceName: String? = null,
    @field:Json(name = "specInfo") val specInfo: SpecInfoJson? = null,
    @field:Json(name = "locInfo") val locInfo: LocInfoJson? = null,
    @field:Json(name = "recallSourceInfo") val recallSourceInfo: RecallSourceInfoJson? = null,
    @field:Json(name = "spaceExtraConfig") val spaceExtraConfig: List<SpaceExtraConfigBean>? = null,
    @field:Json(name = "weight") val weight: Int? = null,
)
