/*
 * Models a top-card list row of content entries for one query, with the same "topCard" key and
 * floor id as TopAppCard.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.squareup.moshi.Json
import unnamed.BaseListItem
import unnamed.FloorConstants

data class TopContentCard(
    val query: Query,
    val order: Int,
    val data: List<TopCardVos>,
    @Json(ignore = true)
    var exposureStatus: Boolean = false
) : BaseListItem(
    "topCard",
    order,
    FloorConstants.APP_FLOOR_SPECIAL_ID
) {
    override fun areItemsTheSame() =
        "TopContentCard"

    /**
     * The key is only the query's text, so a change to data alone leaves it unchanged.
     */
    override fun areContentsTheSame() =
        query.toString()

    override fun withPosition(position: Int): BaseListItem {
        return copy(order = position)
    }

    override fun getId() = order

    override fun toString(): String {
        return "TopCardModel{query=$query, data=${data.size}}"
    }
}
