package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep

import com.hihonor.search.feature.mainpage.data.remote.model.SearchSwitchConfigRsp
import com.squareup.moshi.JsonClass

/**
 * ChatMessage
 *
 * @property session 对话信息
 * @property isEnd 结束标识
 * @property isAnswerEnd 文字结束标识
 * @property choice 选项信息
 * @property cpSessionId cp 会话 id
 * @property cpErrorCode cp 错误码
 * @property cpErrorMessage cp 错误信息
 * @property poiData POI数据
 * @property quickServiceData 快速服务数据
 * @property weatherData 天气数据
 * @property switchData 开关数据
 * @property isSupportPPT 是否支持PPT
 * @property llmService 大模型服务信息
 * @property powerBy 技术支持信息
 * @property adPolicy 广告策略
 */
@Keep
@JsonClass(generateAdapter = true)
data class ChatMessage(
    val session: Session? = null,
    val isEnd: Boolean? = null,
    val isAnswerEnd: Boolean? = null,
    val choice: ChatChoice? = null,
    val cpSessionId: String? = null,
    val cpErrorCode: String? = null,
    val cpErrorMessage: String? = null,
    val poiData: PoiResp? = null,
    val quickServiceData: QuickServiceData? = null,
    val switchData: List<SearchSwitchConfigRsp>? = null,
    val weatherData: WeatherResp? = null,
    val isSupportPPT: Boolean? = null,
    val llmService: LlmService? = null,
    val powerBy: PowerByResp? = null,
    val adPolicy: AdPolicy? = null,
    val isSupportImageJump: Boolean? = null// 是否支持图片跳转
)
