package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 推荐接口 扩展feature Json 对象，领域模型实体类
 */
@JsonClass(generateAdapter = true)
data class InfoStreamExtFeatureJson(
    //进入tab位置
    @Json(name = "enterTab") val enterTab: String?,
)
