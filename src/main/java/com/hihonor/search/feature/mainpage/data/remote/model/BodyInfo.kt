/*
 * Moshi-mapped response body holding an optional list of display templates, null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BodyInfo(
    val displayTemplates: List<BodyDisplayTemplates>? = null,
)
