/*
 * Holds a nullable string list and an optional Int source for Moshi.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameItemDisplayConfig(
  val items: List<String>?,
  val source: Int? = null,
)
