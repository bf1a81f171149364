/*
 * Holds a status payload of five non-null properties with no defaults: token, biTag, status code,
 * timestamp and requestId.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StatusJson(
  @Json(name = "token")
  public val token: String,
  @Json(name = "biTag")
  public val biTag: String,
  @Json(name = "status")
  public val status: Int,
  @Json(name = "timestamp")
  public val timestamp: String,
  @Json(name = "requestId")
  public val requestId: String,
)
