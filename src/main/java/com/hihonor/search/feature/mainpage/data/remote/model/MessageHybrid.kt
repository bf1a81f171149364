/*
 * Rich message content: optional command list, suggested prompts and text, each null when absent
 * from JSON.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageHybrid(
    val commands: List<MessageCommand>? = null,
    val recommendPrompts: List<MessageRecommendPrompt>? = null,
    val text: String? = null
)
