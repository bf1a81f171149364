/*
 * Holds one show-action log entry that Moshi reads and writes through LogShowJsonJsonAdapter, with
 * defaults for the request id, call position and the three nullable fields.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogShowJson(
    @Json(name = "infoId") val infoId: InfoIdJson,
    @Json(name = "cpId") val cpId: String,
    @Json(name = "categoryId") var categoryId: String,
    @Json(name = "cpRequestId") val cpRequestId: String = "",
    @Json(name = "callPosition") val callPosition: String = "",
    @Json(name = "showAction") val showAction: ShowActionJson,
    @Json(name = "offPersonalRec") val offPersonalRec: Int? = null,
    @Json(name = "logInfo") val logInfo: String? = null,
    val infoClass: String? = null,
)
