/*
 * Holds an app's channel, ID, package name and status as nullable strings, each bound to the JSON
 * key in its @Json annotation.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppBaseInfoModel {
    @Json(name = "appChannel")
    var appChannel: String? = null

    @Json(name = "appId")
    var appId: String? = null

    // 包名
    @Json(name = "appPkgName")
    var appPkgName: String? = null

    // 应用状态
    @Json(name = "appStatus")
    var appStatus: String? = null
}
