/*
 * Holds one dislike reason's optional name and id, serializable and mapped to JSON by Moshi.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DislikeReasonsJson(
  @Json(name = "name")
  val name: String?,
  @Json(name = "id")
  val id: String?
): Serializable
