/*
 * An indexed text segment; segStart and segEnd default to 0, and content is mutable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Segments(
    val index: Int,
    val segStart: Int? = 0,
    val segEnd: Int? = 0,
    var content: String
)
