package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * serviceId may be absent or null, and both give null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class LlmService(
    val serviceId: String? = null
)
