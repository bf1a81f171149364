/*
 * Holds five nullable string properties bound to JSON keys of the same names. The API level,
 * version and versionCode stay as text and are never parsed as numbers here.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WidgetParamModel {
  @Json(name = "minAndroidApiLevel")
  var minAndroidApiLevel: String? = null

  @Json(name = "minVersion")
  var minVersion: String? = null

  @Json(name = "showClassName")
  var showClassName: String? = null

  @Json(name = "showPackageName")
  var showPackageName: String? = null

  @Json(name = "versionCode")
  var versionCode: String? = null
}
