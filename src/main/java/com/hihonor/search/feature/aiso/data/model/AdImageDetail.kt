/*
 * Immutable ad image model with five optional strings that all default to null, read and written
 * by a generated Moshi adapter.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AdImageDetail(
    val info: String? = null,
    val url: String? = null,
    val desc: String? = null,
    val targetUrl: String? = null,
    val price: String? = null,
)
