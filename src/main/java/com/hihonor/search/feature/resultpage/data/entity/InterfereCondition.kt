/*
 * Moshi-serialized value type with six nullable fields, so a key absent from the JSON decodes as
 * null.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterfereCondition(
        val condition: String?,
        val matchKeyWord: Boolean?,
        val relation: Int?,
        val intent: String?,
        val weightType: Int?,
        val weight: Float?
)
