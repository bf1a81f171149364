/*
 * Moshi model for one click log entry. It requires infoId, cpId, categoryId and clickAction, while
 * the other four fields take their declared defaults when they are absent.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogClickJson(
    @Json(name = "infoId")
    val infoId: InfoIdJson,
    @Json(name = "cpId")
    val cpId: String,
    @Json(name = "categoryId")
    val categoryId: String,
    @Json(name = "cpRequestId")
    val cpRequestId: String? = "",
    @Json(name = "callPosition")
    val callPosition: String = "",
    @Json(name = "clickAction")
    val clickAction: ClickActionJson,
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int? = null,
    @Json(name = "logInfo")
    val logInfo: String? = null,
)
