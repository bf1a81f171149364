package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频信息包装器
 *
 * @param component 视频组件，包含视频相关信息
 */
@Keep
@JsonClass(generateAdapter = true)
data class VideoTemplateContent(
    /**
     * 视频组件
     */
    @Json(name = "component")
    val component: VideoComponent?
)
