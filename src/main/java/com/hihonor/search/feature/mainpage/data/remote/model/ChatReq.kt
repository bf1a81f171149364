package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 剧情对话生成的请求类ChatRequest
 * @property messageList 消息列表
 * @property lang 语言
 * @property device 设备信息
 * @property aiType ai类型
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatReq(
    val messageList: List<ChatMessageReq>,
    val lang: String,
    val device: ChatDevice,
    val aiType : Int = 1 // 固定为1
)
