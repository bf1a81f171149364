/*
 * Mutable JSON holder for the optional strings appId, key, path and type, each null unless set.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SdkParametersModel {
    @Json(name = "appId")
    var appId: String? = null

    @Json(name = "key")
    var key: String? = null

    @Json(name = "path")
    var path: String? = null

    @Json(name = "type")
    var type: String? = null
}
