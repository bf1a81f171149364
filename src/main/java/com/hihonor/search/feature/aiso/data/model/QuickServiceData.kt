package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 快捷服务
 */
@JsonClass(generateAdapter = true)
@Keep
data class QuickServiceData(
    val quickServiceErrorCode: String? = null,
    val quickServiceErrorMessage: String? = null,
    val quickService: List<QuickService>? = null,
)
