/*
 * Outline request combining content, device and session information, with aiType defaulting to 1
 * and llmCode optional.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChatOutlineReq(
    /* 上下文信息 */
    val contentInfo: OutlineContent,

    /* 设备信息 */
    val device: ChatDevice,

    /* 会话信息 */
    val session: Session,

    val aiType: Int = 1,

    val llmCode: String? = null
)
