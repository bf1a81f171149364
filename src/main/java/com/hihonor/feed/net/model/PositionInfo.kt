/*
 * Moshi-mapped, Serializable record of four optional string position fields; each defaults to
 * null, so JSON may omit any of them.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PositionInfo(
    @Json(name = "expectIndex")
    val expectIndex: String? = null,
    @Json(name = "indexWeight")
    val indexWeight: String? = null,
    @Json(name = "sortingIndex")
    val sortingIndex: String? = null,
    @Json(name = "positionGroup")
    val positionGroup: String? = null
) : Serializable {

}
