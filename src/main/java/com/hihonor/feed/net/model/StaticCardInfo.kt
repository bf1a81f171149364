/*
 * A Serializable wrapper holding an optional MaterialContent, read from the key materialContent,
 * that defaults to null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class StaticCardInfo(
  /** 卡片物料 */
  @Json(name = "materialContent")
  public val materialContent: MaterialContent? = null,
) : Serializable
