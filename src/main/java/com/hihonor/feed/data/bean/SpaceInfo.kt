package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

/**
 * 广告分组位置Bean
 *
 * @property spaceCode 广告分组位置标识
 * @property spaceName 广告分组位置名称
 * @property specInfo 说明视频广告及相关信息
 * @property locInfo 说明广告点击样式及跳转相关信息
 * @property recallSourceInfo 召回信息源
 * @property spaceExtraConfig 广告额外配置信息，拓展字段
 * @property weight 权重
 */
@JsonClass(generateAdapter = true)
data class SpaceInfo(
    val spaceCode: String,
    val spaceName: String? = null,
    val specInfo: SpecInfo? = null,
    val locInfo: LocInfo? = null,
    val recallSourceInfo: RecallSourceInfo? = null,
    val spaceExtraConfig: List<SpaceExtraConfigBean>? = null,
    val weight: Int? = null,
)
