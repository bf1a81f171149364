package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 视频端到端埋点请求参数
@JsonClass(generateAdapter = true)
data class LogVideoPlayRequest(
    @field:Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @field:Json(name = "actions")
    val actions: List<LogVideoPlayJson>,
    @field:Json(name = "machineType")
    val machineType: Int? = null,
) : BaseRequest()
