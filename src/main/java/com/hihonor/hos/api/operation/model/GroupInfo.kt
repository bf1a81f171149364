/*
 * Data class holding one optional JSON string, extInfo, which defaults to null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupInfo(
    @Json(name = "extInfo")
    var extInfo: String? = null
)
