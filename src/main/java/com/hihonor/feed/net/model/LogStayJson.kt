/*
 * Data class read and written by Moshi's generated adapter under these JSON names; categoryId and
 * stayAction must be present, and the last four properties take their defaults when their keys are
 * absent.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogStayJson(
    @Json(name = "infoId") val infoId: InfoIdJson?,
    @Json(name = "cpId") val cpId: String?,
    @Json(name = "categoryId") val categoryId: String,
    @Json(name = "stayAction") val stayAction: StayActionJson,
    @Json(name = "cpRequestId") val cpRequestId: String? = "",
    @Json(name = "callPosition") val callPosition: String? = "",
    @Json(name = "offPersonalRec") val offPersonalRec: Int? = null,
    @Json(name = "logInfo") val logInfo: String? = null
)
