/*
 * Holds a nullable finishReason and message, both defaulting to null, for Moshi JSON mapping.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class ChatChoice(
    val finishReason: String? = null,
    val message: Message? = null,
)
