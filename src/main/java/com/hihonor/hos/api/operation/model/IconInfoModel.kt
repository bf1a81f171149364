/*
 * Combines an icon's base identifiers with its presentation info, both held as optional nested
 * objects.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IconInfoModel {
    @Json(name = "iconBaseInfo")
    var iconBaseInfo: IconBaseInfoModel? = null

    @Json(name = "presentInfo")
    var presentInfo: IconPresentInfoModel? = null
}
