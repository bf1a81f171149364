package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * AES密钥查询请求。
 */
@JsonClass(generateAdapter = true)
@Keep
data class AesKeyQueryReq(
    val certificateChain: String,
)
