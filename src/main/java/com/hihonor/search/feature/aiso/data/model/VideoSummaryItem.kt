package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频总结项数据类
 *
 * @param startTime 开始时间
 * @param endTime 结束时间
 * @param title 标题
 * @param description 描述内容
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoSummaryItem(
    /**
     * 开始时间
     */
    @Json(name = "startTime")
    val startTime: Int?,
    /**
     * 结束时间
     */
    @Json(name = "endTime")
    val endTime: Int?,
    /**
     * 标题
     */
    @Json(name = "title")
    val title: String?,
    /**
     * 描述内容
     */
    @Json(name = "description")
    val description: String?
)
