/*
 * Holds one reading record with a Long event time and an integer percent, both required.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadActionJson(
    @Json(name = "eventTime")
    val eventTime: Long, // 事件发生时间
    @Json(name = "percent")
    val percent: Int

)
