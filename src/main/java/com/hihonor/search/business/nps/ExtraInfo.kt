package com.hihonor.search.business.nps

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 问卷链接参数
 */
@Keep
@JsonClass(generateAdapter = true)
data class ExtraInfo(
    val type: String? = null,
    val url: String? = null
)
