/*
 * Request body for one message: its content, plus a role that defaults to "user".
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChatMessageReq(
    /**
     * 消息内容
     */
    val content: String,
    /**
     * 消息角色
     */
    val role: String = "user"
)
