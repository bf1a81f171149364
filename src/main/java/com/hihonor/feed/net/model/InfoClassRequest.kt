/*
 * Moshi request body with three class filters, each nullable and defaulting to null, so any may be
 * left out.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoClassRequest(

    @Json(name = "allInfoClass")
    val allInfoClass: Int? = null,

    @Json(name = "infoClasses")
    val infoClasses: List<Int>? = null,

    @Json(name = "subInfoClasses")
    val subInfoClasses: List<SubInfoClass>? = null,
)
