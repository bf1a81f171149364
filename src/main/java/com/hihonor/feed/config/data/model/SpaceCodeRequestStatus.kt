/*
 * Status of a space-code request read from JSON; result and cost are required, while error_message
 * defaults to an empty string.
 */
package com.hihonor.feed.config.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceCodeRequestStatus(
  @Json(name = "result")
  val result: String,
  @Json(name = "cost")
  val cost: String,
  @Json(name = "error_message")
  val errorMessage: String = ""
)
