package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *详情请求参数
 */
@JsonClass(generateAdapter = true)
public data class NewsDetailRequest(
    @Json(name = "honorInfoId") val honorInfoId: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "extInfo") val extInfo: String,
    @Json(name = "osVersion") val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "bizStrategies") val bizStrategies: List<BizStrategyiesJson>? = null,
) : BaseRequest()
