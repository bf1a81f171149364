/*
 * Moshi-mapped launch metadata whose six properties all default to null, so any subset of keys may
 * be absent. It is Serializable for Java serialization.
 */
package com.hihonor.feed.net.model

import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LaunchInfo(
    @Json(name = "positionInfo")
    val positionInfo: PositionInfo? = null,
    @Json(name = "extBizInfo")
    val extBizInfo: Any? = null,
    @Json(name = "reportInfo")
    val reportInfo: ReportInfo? = null,
    @Json(name = "frequencyCtrlInfoList")
    val frequencyCtrlInfoList: List<FreqCtrlInfo>? = null,
    @Json(name = "classifyInfo")
    val classifyInfo: Any? = null,
    @Json(name = "bizCode")
    val bizCode: String? = null
) : Serializable
