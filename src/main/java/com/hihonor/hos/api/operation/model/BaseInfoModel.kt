/*
 * Holds ten optional string properties, each null until set and bound by its Json annotation to
 * the JSON key of the same name; the JsonClass annotation lets Moshi find BaseInfoModelJsonAdapter
 * for this class.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BaseInfoModel {
    @Json(name = "bannerUid")
    var bannerUid: String? = null

    @Json(name = "cardUid")
    var cardUid: String? = null

    @Json(name = "cpId")
    var cpId: String? = null

    @Json(name = "cpName")
    var cpName: String? = null

    @Json(name = "relativeId")
    var relativeId: String? = null

    @Json(name = "resourceId")
    var resourceId: String? = null

    @Json(name = "resourceType")
    var resourceType: String? = null

    @Json(name = "serviceUid")
    var serviceUid: String? = null

    @Json(name = "sourceType")
    var sourceType: String? = null

    @Json(name = "uniqueId")
    var uniqueId: String? = null
}
