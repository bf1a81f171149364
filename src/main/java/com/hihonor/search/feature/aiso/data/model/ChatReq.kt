/*
 * Describes the body of a chat request: the message list, language, device, an AI type defaulting
 * to 1, and supported features. It also holds optional personal data and session fields, which
 * stay mutable so they can be set after construction.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ChatReq(
    /**
     * 消息列表
     */
    var messageList: List<ChatMessageReq>,
    /**
     * 多语言
     */
    val lang: String,
    /**
     * 设备信息
     */
    val device: ChatDevice,
    /**
     * 搜索AI 类型
     */
    val aiType: Int = 1,
    /**
     * 支持的功能
     */
    val supportInfo: AisoSupportInfo = AisoSupportInfo(),
    /**
     * 脱敏数据
     */
    var encryptedData: String? = null,
    /**
     * 城市
     */
    var cityName: String? = null,
    /**
     * 场景
     */
    var scene: String? = null,

    var llmCode: String? = null,
    var searchType: String? = null,

    var session: Session? = null
) {

    /**
     * Sets all three fields together. Any argument that is left out resets its field to null
     * rather than keeping the earlier value.
     */
    fun fillPersonalData(
        encryptedData: String? = null,
        cityName: String? = null,
        scene: String? = null
    ) {
        this.encryptedData = encryptedData
        this.cityName = cityName
        this.scene = scene
    }
}
