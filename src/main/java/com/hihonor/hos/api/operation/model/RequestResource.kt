/*
 * Holds five request parameters whose JSON values may have any shape. As a data class, it compares
 * and hashes by all five.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResource(
    @Json(name = "sdkVersionCode")
    val sdkVersionCode: Any?,
    @Json(name = "cityCode")
    val cityCode: Any?,
    @Json(name = "isRequestLocation")
    val isRequestLocation: Any?,
    @Json(name = "boothInfo")
    val boothInfo: Any?,
    @Json(name = "switches")
    val switches: Any?,
)
