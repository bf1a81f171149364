/*
 * Holds algorithm identifiers as nullable strings that Moshi maps from the JSON keys named in each
 * @Json annotation.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AlgoInfoModel {
    @Json(name = "algoGroupId")
    val algoGroupId: String? = null

    @Json(name = "algoId")
    var algoId: String? = null

    @Json(name = "algoTraceId")
    var algoTraceId: String? = null
}
