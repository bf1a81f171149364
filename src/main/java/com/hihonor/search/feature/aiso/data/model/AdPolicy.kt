/*
 * Ad placement limits for header, middle, tail and total, plus an ignoreAdRisk switch; fields
 * default to zero or false.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdPolicy(
    val headerLimit: Int = 0,
    val middleLimit: Int = 0,
    val tailLimit: Int = 0,
    val totalLimit: Int = 0,
    val ignoreAdRisk: Boolean = false,
)
