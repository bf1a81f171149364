package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 消息请求bean
 *
 * @property content 内容
 * @property role 角色
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatMessageReq(
    val content: String,
    val role: String = "user",
)
