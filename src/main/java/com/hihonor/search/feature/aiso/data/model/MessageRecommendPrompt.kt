package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * A single optional text field that defaults to null when JSON leaves it out.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class MessageRecommendPrompt(
  val text: String? = null,
)
