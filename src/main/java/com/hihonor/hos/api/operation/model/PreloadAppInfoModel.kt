/*
 * Holds an app package name and a landing page URL for JSON, both optional and null by default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreloadAppInfoModel {
    @Json(name = "appPkgName") var appPkgName: String? = null
    @Json(name = "landingPageUrl") var landingPageUrl: String? = null
}
