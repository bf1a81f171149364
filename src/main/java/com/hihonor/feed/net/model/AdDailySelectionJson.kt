/*
 * Moshi model of a JSON object with three nullable lists; infoLaunches and uniformLaunches default
 * to null, while infos must always be passed.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdDailySelectionJson(

    @Json(name = "infos")
    val infos: List<InfosJson>?,

    @Json(name = "infoLaunches")
    var infoLaunches: List<InfoLaunchesJson>? = null,

    @Json(name = "uniformLaunches")
    var uniformLaunches: List<UniformLaunchesJson>? = null
)
