/*
 * Holds position data for JSON as four optional fields, each null until set and mapped to a key of
 * the same name.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PositionInfoModel {
    @Json(name = "expectIndex") var expectIndex: Int? = null
    @Json(name = "indexWeight") var indexWeight: Int? = null
    @Json(name = "positionGroup") var positionGroup: String? = null
    @Json(name = "sortingIndex") var sortingIndex: Int? = null
}
