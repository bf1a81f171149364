/*
 * Data class with two optional string fields that default to null, serialised through a generated
 * Moshi adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrequencyCtrlInfoModel(
    @Json(name = "frequencyCtrlId")
    var frequencyCtrlId: String? = null,
    @Json(name = "frequencyCtrlFlag")
    var frequencyCtrlFlag: String? = null
)
