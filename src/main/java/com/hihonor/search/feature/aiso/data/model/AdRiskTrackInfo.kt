package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 广告风控返回实体
 */
@Keep
@JsonClass(generateAdapter = true)
data class AdRiskTrackInfo(
    var id: String? = null,
    var p: String? = null,
    var r: String? = null,
)
