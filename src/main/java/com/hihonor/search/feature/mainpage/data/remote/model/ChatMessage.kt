package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 剧情对话生成返回bean
 *
 * @property session 会话创建信息
 * @property isEnd 是否回复结束
 * @property choice 模型回复
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatMessage(
    val session: Session? = null,
    val isEnd: Boolean? = null,
    val choice: ChatChoice? = null,
)
