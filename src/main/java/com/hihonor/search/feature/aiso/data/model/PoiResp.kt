/*
 * Holds an optional error code, error message and list of Poi, all defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PoiResp(
    val poiErrorCode: String? = null,
    val poiErrorMessage: String? = null,
    val poi: List<Poi>? = null,
)
