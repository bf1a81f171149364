/*
 * Two nullable strings, appIconUrl and appName, null until set and mapped by @Json to JSON keys of
 * the same names.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class AppPresentInfoModel {
    @Json(name = "appIconUrl")
    public var appIconUrl: String? = null

    @Json(name = "appName")
    public var appName: String? = null
}
