/*
 * Mutable JSON holder that pairs an optional presentation part with an optional base-info part,
 * both null by default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TempInfoModel {
    @Json(name = "presentInfo")
    var presentInfo: TempPresentInfoModel? = null

    @Json(name = "tempBaseInfo")
    var tempBaseInfo: TempBaseInfoModel? = null
}
