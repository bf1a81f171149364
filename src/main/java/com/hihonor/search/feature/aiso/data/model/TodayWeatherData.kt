/*
 * Weather summary for the current day, parsed through a generated Moshi adapter; exposureStatus is
 * kept out of JSON, starts false and can be changed after parsing.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TodayWeatherData(
    val isDayLight: Int? = null,
    val currentTemp: Int? = null,
    val highTemp: Int? = null,
    val lowTemp: Int? = null,
    val weatherText: String? = null,
    val weatherDes: String? = null,
    val weatherIcon: String? = null,
    val iconUpdateTime: Long? = null,
    val backgroundPic: String? = null,

    @Json(ignore = true)
    var exposureStatus: Boolean = false
)
