package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

/**
 * 原始数据DTO
 *
 * @constructor 创建原始数据DTO实例
 * @property showUrl 展示URL
 * @property clickUrl 点击URL
 */
@JsonClass(generateAdapter = true)
data class RawDataInfo(
    val showUrl: String?,
    val clickUrl: String?
)
