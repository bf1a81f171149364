/*
 * Holds request parameters that a Moshi-generated adapter writes under the listed JSON keys.
 * Parameters with defaults may be left out, and osVersion then takes the device's Android release
 * string when the object is built.
 */
package com.hihonor.feed.net.model

import android.os.Build
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * locInfo is the only var, so it alone can be set after construction.
 */
@JsonClass(generateAdapter = true)
data class RelatedRequest(
    @Json(name = "infoId")
    val infoId: InfoIdJson,
    @Json(name = "cpId")
    val cpId: String,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "callPosition")
    val callPosition: String,
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int?,
    @Json(name = "categoryId")
    val categoryId: String? = null,
    @Json(name = "honorInfoId")
    val honorInfoId: String? = null,
    @Json(name = "machineType")
    val machineType: Int? = null,
    @Json(name = "locInfo")
    var locInfo: LocInfoJson? = null,
    @Json(name = "osVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @Json(name = "categoryVersion")
    val categoryVersion: Long? = null
) : BaseRequest()
