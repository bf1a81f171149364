/*
 * Pairs an optional ad id with an optional material, mapped to the JSON keys adId and material.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class HwAdInfoModel {
  @Json(name = "adId")
  var adId: String? = null

  @Json(name = "material")
  var material: MaterialModel? = null
}
