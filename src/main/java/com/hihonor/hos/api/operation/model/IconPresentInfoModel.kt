/*
 * Holds an icon's display data as optional strings: brand name, brief, corner mark large URL, icon
 * URL and service name, each under a JSON key of the same name.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IconPresentInfoModel {
    @Json(name = "brandName")
    var brandName: String? = null

    @Json(name = "brief")
    var brief: String? = null

    @Json(name = "cornerMarkLargeUrl")
    var cornerMarkLargeUrl: String? = null

    @Json(name = "iconUrl")
    var iconUrl: String? = null

    @Json(name = "serviceName")
    var serviceName: String? = null
}
