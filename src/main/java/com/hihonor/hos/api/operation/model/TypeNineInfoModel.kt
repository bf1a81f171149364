/*
 * Holds three nullable string properties bound to JSON keys of the same names, all null until set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypeNineInfoModel {
  @Json(name = "backgroundUrl")
  var backgroundUrl: String? = null

  @Json(name = "subTitle")
  var subTitle: String? = null

  @Json(name = "title")
  var title: String? = null
}
