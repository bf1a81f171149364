/*
 * Holds a query string together with its PreProcessSupportInfo for JSON serialization through
 * Moshi.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PreProcessReq(
    val query: String,
    val supportInfo: PreProcessSupportInfo,
)
