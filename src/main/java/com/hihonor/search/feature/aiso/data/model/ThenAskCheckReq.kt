package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @Description:校验session通用请求体
 */
@JsonClass(generateAdapter = true)
@Keep
data class ThenAskCheckReq(
    val session: Session,
    val llmCode: String,
    val device: ChatDevice
)
