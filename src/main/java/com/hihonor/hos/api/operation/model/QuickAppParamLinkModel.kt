/*
 * Holds the parameters of a quick app link for JSON as five optional strings. minPlatformVersion
 * and minVersionCode are kept as text rather than numbers.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuickAppParamLinkModel {
    @Json(name = "appName") var appName: String? = null
    @Json(name = "deepLink") var deepLink: String? = null
    @Json(name = "minPlatformVersion") var minPlatformVersion: String? = null
    @Json(name = "minVersionCode") var minVersionCode: String? = null
    @Json(name = "pkgName") var pkgName: String? = null
}
