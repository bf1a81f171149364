package com.hihonor.feed.net.token.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 请求结果
 */
@JsonClass(generateAdapter = true)
data class DeviceTokenResponse(
    @Json(name = "deviceToken")
    val deviceToken: String?,

    @Json(name = "signKey")
    val signKey: String?,

    @Json(name = "level")
    val level: String?
)
