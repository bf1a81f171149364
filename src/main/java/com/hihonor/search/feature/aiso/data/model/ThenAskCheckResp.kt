package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 是否可追问
 */

@Keep
@JsonClass(generateAdapter = true)
data class ThenAskCheckResp(
    val canThenAsk: Boolean? = null
)
