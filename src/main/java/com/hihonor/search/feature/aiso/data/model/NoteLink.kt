package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Four optional string fields, each defaulting to null when its key is missing from the JSON.
 */
@JsonClass(generateAdapter = true)
@Keep
public data class NoteLink(
  val type: String? = null,
  val videoDuration: String? = null,
  val purl: String? = null,
  val target: String? = null,
)
