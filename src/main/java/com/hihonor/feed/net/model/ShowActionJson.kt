package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 展现确认上报参数
 */
@JsonClass(generateAdapter = true)
public data class ShowActionJson(
  /** 展现确认上报的卡片信息 */
  @Json(name = "fromInfoId")
  public val fromInfoId: InfoIdJson? = null,
  /** 展现上报的事件时间 */
  @Json(name = "eventTime")
  public val eventTime: Long,
  /** 本次展现时长 */
  @Json(name = "duration")
  public val duration: Long,
  /** 最大展现时长 */
  @Json(name = "maxDuration")
  public val maxDuration: Long,
)
