package com.hihonor.feed.net.model

import android.os.Build
import com.hihonor.feed.ui.feedvideo.dot.DeviceTypeUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @Description 上报用户停留时长的请求类
 */
@JsonClass(generateAdapter = true)
data class LogStayRequest(
    @Json(name = "osVersion") val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "actions") val actions: List<LogStayJson>,
    @Json(name = "machineType") val machineType: Int? = DeviceTypeUtil.getDeviceType()
) : BaseRequest()
