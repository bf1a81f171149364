/*
 * Request model with one required cpId string, serialized under the key cpId; it extends
 * BaseRequest.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportTypesRequest(
    /**
     * 执行cpId
     */
    @Json(name = "cpId")
    val cpId: String,
) : BaseRequest()
