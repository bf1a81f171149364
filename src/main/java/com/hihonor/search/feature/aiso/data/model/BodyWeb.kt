/*
 * Holds a single nullable url, default null, for Moshi JSON mapping.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class BodyWeb(
    val url: String? = null,
)
