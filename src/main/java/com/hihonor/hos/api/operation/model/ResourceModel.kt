/*
 * Holds one resource record as nullable sub-models keyed by the JSON names in each @Json
 * annotation. Every member starts null, so a field missing from the input stays null after
 * reading.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this annotation with ResourceModelJsonAdapter, which needs the no-argument
 * constructor and mutable members because it creates the object first and then assigns fields.
 */
@JsonClass(generateAdapter = true)
class ResourceModel {
  /**
   *  应用信息
   */
  @Json(name = "appInfo")
  var appInfo: AppExInfoModel? = null

  /**
   *  banner信息
   */
  @Json(name = "bannerInfo")
  var bannerInfo: BannerInfoModel? = null

  /**
   *  基础信息
   */
  @Json(name = "baseInfo")
  var baseInfo: BaseInfoModel? = null

  /**
   *  业务信息
   */
  @Json(name = "businessInfo")
  var businessInfo: BusinessInfoModel? = null

  /**
   *  卡片信息
   */
  @Json(name = "cardInfo")
  var cardInfo: CardInfoModel? = null

  /**
   *  图标信息
   */
  @Json(name = "iconInfo")
  var iconInfo: IconInfoModel? = null

  /**
   *  拉起信息
   */
  @Json(name = "launchInfo")
  var launchInfo: LaunchInfoModel? = null

  /**
   *  链接信息
   */
  @Json(name = "linkInfo")
  var linkInfo: LinkInfoModel? = null

  /**
   *  监测信息
   */
  @Json(name = "monitorInfo")
  var monitorInfo: MonitorInfoModel? = null

  @Json(name = "recallInfo")
  var recallInfo: RecallInfoModel? = null

  @Json(name = "spaceCode")
  var spaceCode: String? = null

  @Json(name = "tempInfo")
  var tempInfo: TempInfoModel? = null
}
