/*
 * Command header with optional namespace and name strings, both defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MessageCommandHead(
    val namespace: String? = null,
    val name: String? = null
)
