/*
 * Hybrid message payload grouping optional commands, recommended prompts, text and file risk
 * results, each defaulting to null.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MessageHybrid(
    val commands: List<MessageCommand>? = null,
    val recommendPrompts: List<MessageRecommendPrompt>? = null,
    /**
     * 文本数据
     */
    val text: String? = null,
    val fileRiskResults: List<FileRiskResult>? = null,
)
