/*
 * Mutable holder for the iconSize, layoutType and serviceId strings of a JSON object, each null
 * until set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TempBaseInfoModel {
    @Json(name = "iconSize")
    var iconSize: String? = null

    @Json(name = "layoutType")
    var layoutType: String? = null

    @Json(name = "serviceId")
    var serviceId: String? = null
}
