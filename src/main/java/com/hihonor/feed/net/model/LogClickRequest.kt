/*
 * Request body carrying a list of click log entries. osVersion defaults to the device's Android
 * release and machineType to null.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogClickRequest(
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "actions")
    val actions: List<LogClickJson>,
    @Json(name = "machineType")
    val machineType: Int? = null,
) : BaseRequest()
