/*
 * Request body holding a version string that defaults to V4.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LlmListReq(
    val version: String = "V4"
)
