/*
 * Holds six nullable string properties, including sizes and a title color, bound to JSON keys of
 * the same names. Each stays null until assigned, so an unset value serializes as null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypeSevenInfoModel {
  @Json(name = "backgroundUrl")
  var backgroundUrl: String? = null

  @Json(name = "iconSize")
  var iconSize: String? = null

  @Json(name = "iconUrl")
  var iconUrl: String? = null

  @Json(name = "newIconSize")
  var newIconSize: String? = null

  @Json(name = "title")
  var title: String? = null

  @Json(name = "titleColor")
  var titleColor: String? = null
}
