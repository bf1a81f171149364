/*
 * Request body carrying a list of video-finished log entries, the OS release by default and an
 * optional machine type.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogVideoOverRequest(
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "actions")
    val actions: List<LogVideoOverJson>,
    @Json(name = "machineType")
    val machineType: Int? = null
) : BaseRequest()
