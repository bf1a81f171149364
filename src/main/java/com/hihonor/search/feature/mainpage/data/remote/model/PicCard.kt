/*
 * Holds an image card's cover, specs and links; each @Json name equals its property name, and
 * nothing has a default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PicCard(

  @param:Json(name = "imgCoverUrl")
  val imgCoverUrl: String?,

  @param:Json(name = "imgSpecs")
  val imgSpecs: String?,

  @param:Json(name = "linkList")
  val linkList: List<LinkInfo>?

) {
}
