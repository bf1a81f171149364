/*
 * Holds the app an operation item belongs to, namely its icon URL, name, numeric id and package
 * name, as nullable mutable properties that the generated adapter fills by JSON name.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BelongAppInfoModel {
    /**
     * app图标地址
     */
    @Json(name = "appIconUrl")
    var appIconUrl: String? = null

    /**
     * app名称
     */
    @Json(name = "appName")
    var appName: String? = null

    /**
     * app id
     */
    @Json(name = "id")
    var id: Long? = null

    /**
     * app包名
     */
    @Json(name = "packageName")
    var packageName: String? = null
}
