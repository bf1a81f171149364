package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Message receipt item 响应 json
 */
@JsonClass(generateAdapter = true)
data class MessageReceiptJson(
    /**
     * 结果代码
     */
    @Json(name = "code")
    val code: String,

    /**
     * 状态描述
     */
    @Json(name = "msg")
    var msg: String
)
