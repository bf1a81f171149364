/*
 * Holds five nullable strings describing a small corner mark and an icon; the JsonClass annotation
 * makes Moshi look up TypeElevenInfoModelJsonAdapter in this package.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TypeElevenInfoModel {
    @Json(name = "cornerMarkSmallLoc")
    var cornerMarkSmallLoc: String? = null

    @Json(name = "cornerMarkSmallSize")
    var cornerMarkSmallSize: String? = null

    @Json(name = "cornerMarkSmallUrl")
    var cornerMarkSmallUrl: String? = null

    @Json(name = "iconSize")
    var iconSize: String? = null

    @Json(name = "iconUrl")
    var iconUrl: String? = null

}
