/*
 * Describes a booth by a required boothId and optional width, height and specTransCount, whose
 * null defaults apply when the JSON omits them.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BoothInfo(
    @Json(name = "boothId")
    var boothId: String,
    /**
     * 查询广告宽高尺寸
     */
    @Json(name = "boothWidth")
    var boothWidth: Int? = null,
    @Json(name = "boothHeight")
    var boothHeight: Int? = null,
    @Json(name = "specTransCount")
    var specTransCount: Int? = null
)
