/*
 * Holds one weather payload: a type string, today's and multi-day weather, an address and a
 * date-time string. Each is optional and null when absent from JSON.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WeatherData(
    @Json(name = "weatherType") val weatherType: String? = null,
    @Json(name = "todayWeather") val todayWeather: TodayWeatherData? = null,
    @Json(name = "daysWeather") val daysWeather: DaysWeatherData? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "currentDateTime") val currentDateTime: String? = null,
)
