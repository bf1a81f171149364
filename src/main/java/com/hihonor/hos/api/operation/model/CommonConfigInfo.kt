/*
 * Holds a required subMethod name and a required data value of arbitrary JSON shape.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonConfigInfo(
    @Json(name = "subMethod")
    val subMethod: String,
    @Json(name = "data")
    val data: Any
)
