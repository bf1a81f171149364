/*
 * Extra display data for an ad, holding only a nullable button text.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdExtInfoModel {
    /**
     * 按钮文案
     */
    @field:Json(name = "buttonText")
    var buttonText: String? = null
}
