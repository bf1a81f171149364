/*
 * Holds four nullable String properties that MenuModelJsonAdapter reads and writes, with JSON keys
 * equal to the property names.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MenuModel {
    @Json(name = "id")
    var id: String? = null

    @Json(name = "itemName")
    var itemName: String? = null

    /**
     * 关联页面编码或URL链接
     */
    @Json(name = "link")
    var link: String? = null

    /**
     * 标题类型
     */
    @Json(name = "menuType")
    var menuType: String? = null
}
