/*
 * Moshi-mapped chat choice pairing an optional finish reason with an optional message.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ChatChoice(
    val finishReason: String? = null,
    val message: Message? = null,
)
