/*
 * Carries five optional string parameters, all null by default; the version fields are kept as
 * strings, so any numeric comparison must parse them first.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class JSParamModel {
  @Json(name = "minPlatformVersion")
  public var minPlatformVersion: String? = null

  @Json(name = "preload")
  public var preload: String? = null

  @Json(name = "showPackageName")
  public var showPackageName: String? = null

  @Json(name = "showUrl")
  public var showUrl: String? = null

  @Json(name = "versionCode")
  public var versionCode: String? = null
}
