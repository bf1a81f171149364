package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 额外配置对象
 *
 * @property configKey 配置项
 * @property configValue 配置项详情
 */
@JsonClass(generateAdapter = true)
data class SpaceExtraConfigBean (
    @Json(name = "configKey")
    val configKey: String,
    @Json(name = "configValue")
    val configValue: String
)
