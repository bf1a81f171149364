/*
 * Moshi-mapped link that wraps an optional web target, null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BodyLink(
    val web: BodyWeb? = null,
)
