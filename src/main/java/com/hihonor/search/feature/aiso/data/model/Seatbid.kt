/*
 * Holds the fields SeatbidJsonAdapter reads and writes; exposureStatus stays out of JSON, and a
 * missing bidid or aid becomes an empty string.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Seatbid(
    var bidid: String? = "",
    val aid: String = "",
    val position: String? = null,
    val adm: List<Adm>? = null,
    val impid: String? = null,
    @Json(ignore = true)
    var exposureStatus: Boolean = false,
)
