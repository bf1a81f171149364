/*
 * Holds a required version and flag, plus an optional flag defaulting to null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportInfo(
    val supportVersion: String,
    val supportYoyoMemory: Boolean,
    val supportAdCardFloor: Boolean? = null,
)
