/*
 * Holds the five nullable strings a card presents, each read from and written to the JSON key of
 * the same name, and null until set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardPresentInfoModel {
    @field:Json(name = "brandName")
    var brandName: String? = null

    @field:Json(name = "brief")
    var brief: String? = null

    @field:Json(name = "cardName")
    var cardName: String? = null

    @field:Json(name = "previewImg")
    var previewImg: String? = null

    @field:Json(name = "serviceName")
    var serviceName: String? = null
}
