/*
 * Moshi-serializable request body whose JSON keys match the property names; the paired adapter
 * reads and writes it.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only osVersion has a default, the running device's Build.VERSION.RELEASE, used whenever a caller
 * or the adapter leaves it out.
 */
@JsonClass(generateAdapter = true)
data class DislikeRequest(
    @Json(name = "infoId")
    val infoId: InfoIdJson,
    @Json(name = "cpId")
    val cpId: String,
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "dislikeReasons")
    val dislikeReasons: List<DislikeReasonsJson>,
    @Json(name = "eventTime")
    val eventTime: Long,
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int?,
    @Json(name = "machineType")
    val machineType: Int?,
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE//安卓系统版本号,9.0，10.1，11.0
) : BaseRequest()
