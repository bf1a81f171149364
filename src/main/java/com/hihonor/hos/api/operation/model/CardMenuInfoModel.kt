/*
 * Holds a card's menu as an optional list of MenuModel entries.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CardMenuInfoModel {
    @field:Json(name = "menuList")
    var menuList: List<MenuModel>? = null
}
