package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @Description:session消息实体数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class Session(
    val sessionId: String? = null,
    val cpSessionId: String? = null
)
