/*
 * Request body carrying a list of video play draw actions, with osVersion defaulting to the
 * running device's Android release and machineType to null.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogVideoPlayDrawRequest(
    @Json(name = "osVersion") val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "actions") val actions: List<LogVideoPlayDrawJson>,
    @Json(name = "machineType") val machineType: Int? = null
) : BaseRequest()
