/*
 * Two nullable strings, null until set, bound by @Json to the JSON keys "appName" and "pkgName".
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class AppPkgParamLinkModel {
    @Json(name = "appName")
    public var appName: String? = null

    @Json(name = "pkgName")
    public var pkgName: String? = null
}
