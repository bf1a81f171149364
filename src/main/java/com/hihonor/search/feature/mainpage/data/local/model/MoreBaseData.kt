/*
 * Generic base for a floor of items that adds display state: title, query, heights, collapse flag,
 * position and exposure flag; Moshi skips every field here.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.Json

open class MoreBaseData<T> {
    @Json(ignore = true)
    var floorTitle: String? = null

    @Json(ignore = true)
    var queryText: String = ""

    @Json(ignore = true)
    var itemAllHeight: Int = 0

    @Json(ignore = true)
    var itemCollapseHeight: Int = 0

    @Json(ignore = true)
    var isCollapse: Boolean = true

    /**
     * Defaults to -1 before a floor position is set.
     */
    @Json(ignore = true)
    var floorPosition: Int = -1

    @Json(ignore = true)
    var exposureStatusFloor: Boolean = false

    @Json(ignore = true)
    var dataList: List<T> = mutableListOf()
}
