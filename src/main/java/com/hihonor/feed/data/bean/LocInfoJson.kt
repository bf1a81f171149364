/*
 * Holds the same nine nullable properties as LocInfo, each defaulting to null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each Json name equals its property name, so the JSON keys match the property names, and renaming
 * a property here leaves its key unchanged.
 */
@JsonClass(generateAdapter = true)
data class LocInfoJson(
    @Json(name = "locType")
    val locType: String? = null,
    @Json(name = "locIndex")
    val locIndex: Int? = null,
    @Json(name = "locKey")
    val locKey: String? = null,

    @Json(name = "rowIndex")
    val rowIndex: String? = null,

    @Json(name = "colIndex")
    val colIndex: String? = null,

    /**
     * 刷新请求或者返回刷新结果的开始索引
     */
    @Json(name = "freshStart")
    val freshStart: String? = null,

    /**
     * 	刷新请求或者返回刷新结果的结束索引
     */
    @Json(name = "freshEnd")
    val freshEnd: String? = null,

    /**
     * 流广告间隔
     */
    @Json(name = "interval")
    val interval: Int? = null,

    /**
     * 允许加载最大数
     */
    @Json(name = "maxCount")
    val maxCount: Int? = null,
)
