/*
 * Serializable model for an experiment entry; expId must be passed, while policyId and extInfo
 * default to null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ExperimentJson(
    @Json(name = "expId") val expId: String?,
    @Json(name = "policyId") val policyId: String? = null,
    @Json(name = "extInfo") val extInfo: String? = null
) : Serializable
