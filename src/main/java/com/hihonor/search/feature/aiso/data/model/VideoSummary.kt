package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频总结数据类
 *
 * @param items 视频总结项列表，每个项包含标题和描述
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoSummary(
    /**
     * 视频总结项列表，每个项包含开始时间、结束时间、标题和描述
     */
    @Json(name = "items")
    val items: List<VideoSummaryItem>?
)
