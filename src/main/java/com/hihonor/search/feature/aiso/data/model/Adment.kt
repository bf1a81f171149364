package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 广告响应模型。
 */
@JsonClass(generateAdapter = true)
@Keep
data class Adment(
    /** 广告请求ID。 */
    val bidid: String = "",
    /** 席位竞价列表。 */
    var seatbids: List<Seatbid>? = null,
)
