/*
 * Holds a package name, a minimum version code and nested parameters, all nullable and null until
 * set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SdkParamLinkModel {
  /**
   *  最小版本号
   */
  @Json(name = "minVersionCode")
  var minVersionCode: String? = null

  @Json(name = "parameters")
  var parameters: SdkParametersModel? = null

  /**
   *  包名
   */
  @Json(name = "pkgName")
  var pkgName: String? = null
}
