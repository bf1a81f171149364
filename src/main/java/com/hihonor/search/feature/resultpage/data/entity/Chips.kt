/*
 * Holds one chip's JSON fields; only chipType must be present and non-null, the rest may be null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Chips(
    val id: String?,
    val identifier: String?,
    val chipsName: String?,
    val deeplink: String?,
    val minVersion: Int?,
    val agentId: String?,
    val chipId: String?,
    val chipType: String
)
