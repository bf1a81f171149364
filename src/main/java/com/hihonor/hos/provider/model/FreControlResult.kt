/*
 * Holds one frequency-control entry as received in JSON, with each property bound to the JSON name
 * of the same spelling.
 */
package com.hihonor.hos.provider.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi use FreControlResultJsonAdapter; trigger is the only non-null
 * property, so JSON input must supply it.
 */
@JsonClass(generateAdapter = true)
data class FreControlResult(@Json(name = "identifies") var identifies: String?,
                            @Json(name = "trigger") var trigger: Boolean,
                            @Json(name = "frequencyCtrlId") var frequencyCtrlId: String?,
                            @Json(name = "frequencyCtrlFlag") var frequencyCtrlFlag: String?,
                            @Json(name = "frequencyCtrlType") var frequencyCtrlType: String?,
                            @Json(name = "uniqueId") var uniqueId: String?,
                            @Json(name = "extra") var extra: String?) {
}
