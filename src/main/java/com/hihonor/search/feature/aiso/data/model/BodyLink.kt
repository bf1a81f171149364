/*
 * Holds an optional BodyWeb under the key web, which is null when absent.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BodyLink(
    val web: BodyWeb? = null,
)
