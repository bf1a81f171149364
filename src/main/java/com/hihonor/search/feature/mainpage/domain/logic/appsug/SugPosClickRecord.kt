/*
 * Records a position's click count, defaulting to zero, and a click time, stored in JSON as cts
 * and ct.
 */
package com.hihonor.search.feature.mainpage.domain.logic.appsug

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SugPosClickRecord(
    val pos: Int,
    @Json(name = "cts")
    var clickTimes: Int = 0,
    @Json(name = "ct")
    var clickTime: Long
)
