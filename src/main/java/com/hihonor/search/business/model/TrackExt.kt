/*
 * Immutable holder of one required string, expIds.
 */
package com.hihonor.search.business.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class TrackExt(
    val expIds: String
)
