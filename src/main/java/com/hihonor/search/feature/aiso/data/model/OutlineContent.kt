package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * contentId is required and non-null, and it has no default value.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class OutlineContent(
  val contentId: String,
)
