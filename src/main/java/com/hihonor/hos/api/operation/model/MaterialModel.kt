/*
 * Describes one material entry: flag and tag texts, click, show and tracking URLs, style and
 * interaction types, and a nested MaterialAppInfoModel under "appInfo", which Moshi parses with
 * that class's own adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MaterialModel {
    @Json(name = "adFlag")
    var adFlag: String? = null

    @Json(name = "adTagDesc")
    var adTagDesc: String? = null

    @Json(name = "appInfo")
    var appInfo: MaterialAppInfoModel? = null

    @Json(name = "clickUrl")
    var clickUrl: String? = null

    @Json(name = "interactType")
    var interactType: String? = null

    @Json(name = "showUrl")
    var showUrl: String? = null

    @Json(name = "styleType")
    var styleType: String? = null

    @Json(name = "trackUrls")
    var trackUrls: List<TrackUrlsModel>? = null
}
