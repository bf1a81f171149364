/*
 * Holds optional launch, activity and request identifiers for Moshi JSON; every field defaults to
 * null, and the class is Serializable.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ReportInfo(
    @field:Json(name = "launchId")
    val launchId: String? = null,
    @field:Json(name = "activityId")
    val activityId: String? = null,
    @field:Json(name = "requestId")
    val requestId: String? = null
) : Serializable
