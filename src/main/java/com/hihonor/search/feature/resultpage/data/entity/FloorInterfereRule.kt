/*
 * Describes a rule for a named floor: its relation, condition groups and display strategy, all
 * nullable.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloorInterfereRule(
    val floorName: String?,
    val relation: String?,
    val interfereConditionGroupList: List<InterfereConditionGroup>?,
    val displayStrategy: DisplayStrategy?
)
