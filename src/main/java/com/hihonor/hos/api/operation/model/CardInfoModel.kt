/*
 * Holds one card's description as five nullable parts, each a nested model filled from the
 * matching JSON key; any part missing from the input stays null.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardInfoModel {
    @field:Json(name = "belongAppInfo")
    var belongAppInfo: BelongAppInfoModel? = null
    @field:Json(name = "cardBaseInfo")
    var cardBaseInfo: CardBaseInfoModel? = null
    @field:Json(name = "cardMenuInfo")
    var cardMenuInfo: CardMenuInfoModel? = null
    @field:Json(name = "cardParam")
    var cardParam: CardParamModel? = null

    @field:Json(name = "presentInfo")
    var presentInfo: CardPresentInfoModel? = null
}
