package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 实体类json串命名规范：小驼峰命名，与json字段保持一致。
 */
@JsonClass(generateAdapter = true)
@Keep
data class DaysWeatherData(
    /**
     * 开始时间
     */
    val startTime: String? = null,

    /**
     * 结束时间
     */
    val endTime: String? = null,
    /**
     * 背景图地址
     */
    val backgroundPic: String? = null,

    /**
     *天气数据集合
     */
    val details: List<DaysWeatherDetail>? = null
)
