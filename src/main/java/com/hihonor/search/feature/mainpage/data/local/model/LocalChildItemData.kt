package com.hihonor.search.feature.mainpage.data.local.model

/**
 * local child item data
 */
data class LocalChildItemData(
    var queryText: String = "",
    var floorPos: Int = 0,
    var itemPos: Int = 0,
    var itemData: LocalCommonData
)
