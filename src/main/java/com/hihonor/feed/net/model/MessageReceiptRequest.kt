package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 回执json
 */
@JsonClass(generateAdapter = true)
data class MessageReceiptRequest(

    /**
     * 媒体
     */
    @Json(name = "media")
    val media: String,

    /**
     * message status
     */
    @Json(name = "statuses")
    val statuses: List<StatusJson>
)
