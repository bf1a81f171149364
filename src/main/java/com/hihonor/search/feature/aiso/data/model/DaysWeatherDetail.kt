package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 实体类json串命名规范：小驼峰命名，与json字段保持一致。
 */
@JsonClass(generateAdapter = true)
@Keep
data class DaysWeatherDetail(
    /**
     * 信息更新时间
     */
    val weatherUpdateTime: String? = null,

    /**
     * 最高温度
     */
    val highTemp: Int? = null,

    /**
     * 最低温度
     */
    val lowTemp: Int? = null,

    /**
     * 天气描述
     */
    val weatherText: String? = null,

    /**
     * 天气详细说明
     */
    val weatherDes: String? = null,

    /**
     * 天气图标
     */
    val weatherIcon: String? = null,

    /**
     * 图标更新时间
     */
    val iconUpdateTime: Long? = null
)
