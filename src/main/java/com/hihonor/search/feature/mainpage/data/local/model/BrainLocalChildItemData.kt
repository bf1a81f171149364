/*
 * Pairs a Suggestion with its query text and its floor and item positions.
 */
package com.hihonor.search.feature.mainpage.data.local.model

data class BrainLocalChildItemData(
    var queryText: String = "",
    var floorPos: Int = 0,
    var itemPos: Int = 0,
    var value: Suggestion
)
