/*
 * Wraps a weather answer as an optional error code, error message and WeatherData body, all null
 * by default so any key may be missing.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WeatherResp(
    @Json(name = "weatherErrorCode") val weatherErrorCode: String? = null,
    @Json(name = "weatherErrorMessage") val weatherErrorMessage: String? = null,
    @Json(name = "weather") val weather: WeatherData? = null,
)
