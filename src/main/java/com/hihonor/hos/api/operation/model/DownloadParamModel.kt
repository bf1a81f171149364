/*
 * Mutable holder for two optional string fields, which Moshi reads and writes as JSON.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DownloadParamModel {
    @Json(name = "detailId")
    var detailId: String? = null

    @Json(name = "partnerId")
    var partnerId: String? = null
}
