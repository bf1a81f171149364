package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 大纲生成的请求类
 *
 * @property contentInfo 剧情简介对象
 * @property device 设备信息
 * @property aiType ai类型
 */
@JsonClass(generateAdapter = true)
@Keep
data class ChatOutlineReq(
    val contentInfo: OutlineContent,
    val device: ChatDevice,
    val aiType : Int = 1 // 固定为1
)
