/*
 * Mutable JSON model that pairs optional card base info with optional card parameters, both nested
 * objects.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DpRelativeCardInfoModel {
    @Json(name = "cardBaseInfo")
    var cardBaseInfo: CardBaseInfoModel? = null

    @Json(name = "cardParam")
    var cardParam: CardParamModel? = null
}
