package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 聊天结束请求
 *
 * @property session 会话信息
 * @property device 设备信息
 * @property aiType ai类型
 */
@JsonClass(generateAdapter = true)
@Keep
data class EndChatReq(
    val session: Session,
    val device: ChatDevice,
    val aiType : Int = 1 // 固定为1
)
