/*
 * Holds one hotel name, serialized by a generated Moshi adapter.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ChatHotelData(
  public val name: String
)
