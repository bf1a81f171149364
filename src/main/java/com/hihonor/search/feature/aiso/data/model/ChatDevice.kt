package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * ChatDevice
 * 设备信息
 * @property timeZone 时区
 */
@Keep
@JsonClass(generateAdapter = true)
data class ChatDevice(
    val timeZone: String,
)
