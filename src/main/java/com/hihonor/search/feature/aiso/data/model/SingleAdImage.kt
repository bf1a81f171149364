/*
 * Holds an ad image's url and size, both optional and null by default.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SingleAdImage(
    val url: String? = null,
    val size: String? = null
)
