package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 推荐接口 请求 领域模型实体类
 * @param infoClass 过滤类
 */

@JsonClass(generateAdapter = true)
data class InfoStreamListFilterRequest(
    @Json(name = "infoClass") val infoClass: InfoClassRequest? = null,
)
