/*
 * Pairs a required string key with a required list of values.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slot (
    val key: String,
    val value: List<Any>,
)
