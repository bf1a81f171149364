/*
 * Same shape as GameItemDisplayConfig, except items also defaults to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameItemDisplayConfigVo(
  val items: List<String>? = null,
  val source: Int? = null,
)
