package com.hihonor.feed.net.model

import android.os.Build
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 上报服务器 JSON：上报请求参数
 *
 * @param actions 上报的动作列表
 * @param machineType 设备类型，默认取 DeviceTypeUtil.getDeviceType()
 * @param osVersion 设备操作系统版本号， 默认android获取方式 android.os.Build.VERSION.RELEASE
 */
@JsonClass(generateAdapter = true)
data class LogVideoOverDrawRequest(
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "actions")
    val actions: List<LogVideoOverDrawJson>,
    @Json(name = "machineType")
    val machineType: Int? = DeviceTypeUtil.getDeviceType(),
) : BaseRequest()
