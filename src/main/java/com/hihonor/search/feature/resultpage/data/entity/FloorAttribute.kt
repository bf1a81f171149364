/*
 * Holds an optional floor string and an optional integer attribute.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloorAttribute(
    val floor: String?,
    val attribute: Int?
)
