/*
 * Holds four optional fields of an instant service; layoutType is a boxed Int, so a missing or
 * null JSON value stays null rather than zero.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class InstantServiceBaseInfoModel {
  @Json(name = "brandName")
  public var brandName: String? = null

  @Json(name = "layoutType")
  public var layoutType: Int? = null

  @Json(name = "serviceId")
  public var serviceId: String? = null

  @Json(name = "serviceName")
  public var serviceName: String? = null
}
