/*
 * Holds a card's parameters: a nullable Int cardType plus JSParamModel, NativeParamModel and
 * WidgetParamModel parts, all null until set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardParamModel {
    @field:Json(name = "cardType")
    var cardType: Int? = null

    @field:Json(name = "jsParam")
    var jsParam: JSParamModel? = null

    @field:Json(name = "nativeParam")
    var nativeParam: NativeParamModel? = null

    @field:Json(name = "widgetParam")
    var widgetParam: WidgetParamModel? = null
}
