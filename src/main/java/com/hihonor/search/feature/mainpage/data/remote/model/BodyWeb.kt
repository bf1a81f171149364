/*
 * Moshi-mapped web target holding an optional url, null when the JSON omits it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BodyWeb(
    val url: String? = null,
)
