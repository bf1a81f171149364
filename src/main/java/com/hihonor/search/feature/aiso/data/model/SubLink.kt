package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * @Description:二级链接数据
 */
@JsonClass(generateAdapter = true)
@Keep
data class SubLink(
    val seqno: String? = null,
    val info: String? = null,
    val url: String? = null,
    val type: String? = null
)
