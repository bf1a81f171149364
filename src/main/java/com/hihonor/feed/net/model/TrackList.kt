/*
 * Serializable Moshi data model whose four string fields are all optional and default to null when
 * absent from the JSON.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TrackList(
    // 上报事件类型
    @Json(name = "eventType") // 上报事件类型
    val eventType: String? = null,
    // 第三方上报url地址
    @Json(name = "trackUrl") // 第三方上报url地址
    val trackUrl: String? = null,
    // 曝光上报协议
    @Json(name = "protocol") // 曝光上报协议
    val protocol: String? = null,
    // 上报追踪类型
    @Json(name = "trackType") // 上报追踪类型
    val trackType: String? = null
) : Serializable
