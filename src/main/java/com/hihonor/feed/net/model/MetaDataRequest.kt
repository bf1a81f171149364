/*
 * Request body whose fields map to JSON keys through Moshi annotations, extending BaseRequest.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * offPersonalRec is the only parameter without a default; sceneCode defaults to honorBoard.
 */
@JsonClass(generateAdapter = true)
data class MetaDataRequest(
    @Json(name = "offPersonalRec")
    val offPersonalRec: Int,
    @Json(name = "machineType")
    val machineType: Int? = null,
    @Json(name = "sceneCode")
    val sceneCode: String? = "honorBoard",
    @Json(name = "filter")
    val filter: MetaDataFilterRequest? = null,
    @Json(name = "ueoSwitch")
    val ueoSwitch: Int? = null
) : BaseRequest()
