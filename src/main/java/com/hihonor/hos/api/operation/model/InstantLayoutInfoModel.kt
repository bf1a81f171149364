/*
 * Holds five optional nested layout objects, each null until the generated Moshi adapter finds its
 * key, so readers must null-check every one before use.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class InstantLayoutInfoModel {
  @Json(name = "typeEightInfo")
  public var typeEightInfo: TypeEightInfoModel? = null

  @Json(name = "typeElevenInfo")
  public var typeElevenInfo: TypeElevenInfoModel? = null

  @Json(name = "typeNineInfo")
  public var typeNineInfo: TypeNineInfoModel? = null

  @Json(name = "typeSevenInfo")
  public var typeSevenInfo: TypeSevenInfoModel? = null

  @Json(name = "typeTwoInfo")
  public var typeTwoInfo: TypeTwoInfoModel? = null
}
