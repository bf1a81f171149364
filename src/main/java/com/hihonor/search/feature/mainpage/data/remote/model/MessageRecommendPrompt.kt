/*
 * Wraps one suggested prompt text; Moshi leaves it null when the key is missing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MessageRecommendPrompt(
    val text: String? = null
)
