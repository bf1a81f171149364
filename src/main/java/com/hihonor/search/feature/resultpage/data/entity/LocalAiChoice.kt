/*
 * Holds one choice: its index, output message and finish reason, each nullable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiChoice(
    val index: Int?,
    val message: OutputMessage?,
    val finishReason: String?,
)
