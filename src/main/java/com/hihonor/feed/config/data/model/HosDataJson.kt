/*
 * Holds the areaList and presetSpaceInfos JSON fields as untyped values of any JSON shape, each
 * possibly null.
 */
package com.hihonor.feed.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HosDataJson(
  @Json(name = "areaList")
  val areaList: Any?,
  @Json(name = "presetSpaceInfos")
  val presetSpaceInfos: Any?
)
