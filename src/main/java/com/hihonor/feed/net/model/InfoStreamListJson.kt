package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 推荐接口 返回参数 Json 对象，领域模型实体类
 * @param infos 推荐们信息数据列表
 */
@JsonClass(generateAdapter = true)
data class InfoStreamListJson(
    @Json(name = "infos") val infos: List<InfosJson>?,
)
