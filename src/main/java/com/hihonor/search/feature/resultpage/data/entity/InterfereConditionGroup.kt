/*
 * Pairs a relation string with a nullable list of InterfereCondition entries.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterfereConditionGroup(
    val relation: String?,
    val interfereConditionList: List<InterfereCondition>?
)
