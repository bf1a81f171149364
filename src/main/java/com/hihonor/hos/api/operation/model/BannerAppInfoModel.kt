/*
 * Three nullable strings, appId, appName and pkgName, each null until set and mapped to JSON keys
 * of the same names.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class BannerAppInfoModel {
    @Json(name = "appId")
    public var appId: String? = null

    @Json(name = "appName")
    public var appName: String? = null

    @Json(name = "pkgName")
    public var pkgName: String? = null
}
