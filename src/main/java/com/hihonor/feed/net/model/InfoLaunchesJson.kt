package com.hihonor.feed.net.model

import com.hihonor.feed.data.bean.FreqCtrlInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * launches 信息 Json 对象。
 *
 * @param launchId 本次 launch 的ID。
 * @param contentChannel 内容频道标识。
 * @param frequencyCtrlInfoList 频率控制信息列表（可空）。
 */
@JsonClass(generateAdapter = true)
data class InfoLaunchesJson(
    @Json(name = "launchId") val launchId: String,
    @Json(name = "contentChannel") val contentChannel: String,
    @Json(name = "frequencyCtrlInfoList") var frequencyCtrlInfoList: List<FreqCtrlInfo>? = null,
)
