/*
 * A switch record holding its id, its status, whether it was uploaded, and its operation time as a
 * Long.
 */
package com.hihonor.search.feature.common.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSwitch(
    var id: String,
    val status: Boolean,
    var uploaded: Boolean,
    val operateTime: Long
)
