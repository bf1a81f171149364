/*
 * Holds one location entry with nine optional properties, each defaulting to null, so any subset
 * can be given; LocInfoJsonAdapter reads and writes it as JSON.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocInfo(
    val locType: String? = null,
    val locIndex: Int? = null,
    val locKey: String? = null,

    val rowIndex: String? = null,

    val colIndex: String? = null,

    /**
     * 刷新请求或者返回刷新结果的开始索引
     */
    val freshStart: String? = null,

    /**
     * 	刷新请求或者返回刷新结果的结束索引
     */
    val freshEnd: String? = null,

    /**
     * 流广告间隔
     */
    val interval: Int? = null,

    /**
     * 允许加载最大数
     */
    val maxCount: Int? = null,
)
