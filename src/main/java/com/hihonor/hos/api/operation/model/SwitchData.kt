/*
 * Holds a required key string and status string for JSON; toString returns the output of the
 * imported toJson helper.
 */
package com.hihonor.hos.api.operation.model

import com.hihonor.hos.utils.toJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchData(
    @Json(name = "key") val key: String,
    @Json(name = "status") val status: String
) {
    override fun toString(): String {
        return toJson()
    }
}
