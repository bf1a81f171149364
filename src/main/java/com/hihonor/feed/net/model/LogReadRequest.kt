package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 阅读日志或时长停留埋点请求
 *
 */
@JsonClass(generateAdapter = true)
data class LogReadRequest(
    /**
     * 操作系统版本
     */
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,

    /**
     * 阅读日志或时长停留埋点信息
     */
    @Json(name = "actions")
    val actions: List<LogReadJson>
) : BaseRequest()
