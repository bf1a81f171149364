/*
 * Immutable holder of a single required TrackExt value.
 */
package com.hihonor.search.business.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContextExt(
    val trackExt: TrackExt
)
