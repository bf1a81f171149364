/*
 * Data class of four nullable fields, each defaulting to null, with a Moshi-generated JSON
 * adapter.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecInfo(
  val showMaxCount: Int? = null,
  val transMaxCount: Int? = null,
  val specType: String? = null,
  val spaceSize: String? = null
)
