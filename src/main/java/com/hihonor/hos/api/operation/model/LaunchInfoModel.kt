/*
 * Groups launch data; extBizInfo and reportInfo are typed Any?, so Moshi decodes them into plain
 * maps, lists, strings, doubles or booleans rather than into a model.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class LaunchInfoModel {
  @Json(name = "extBizInfo")
  public var extBizInfo: Any? = null

  @Json(name = "frequencyCtrlInfoList")
  public var frequencyCtrlInfoList: List<FrequencyCtrlInfoModel>? = null

  @Json(name = "positionInfo")
  public var positionInfo: PositionInfoModel? = null

  @Json(name = "reportInfo")
  public var reportInfo: Any? = null
}
