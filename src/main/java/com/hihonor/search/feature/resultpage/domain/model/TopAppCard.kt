/*
 * Models a top-card list row of apps for one query, handed to BaseListItem with the "topCard" key,
 * its order and a fixed floor id.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.squareup.moshi.Json
import unnamed.BaseListItem
import unnamed.FloorConstants

data class TopAppCard(
    val query: Query,
    val order: Int,
    var apps: List<TopCardVos>,
    val appRecoStyle: String?,
    val reqId: String?,
    @Json(ignore = true)
    var exposureStatus: Boolean = false
) : BaseListItem("topCard", order, FloorConstants.APP_FLOOR_SPECIAL_ID) {
    override fun areItemsTheSame() =
        "TopAppCard"

    /**
     * The key joins the apps' string form with appRecoStyle, so a change in either alters it; a
     * null style appends the text "null".
     */
    override fun areContentsTheSame() =
        apps.toString() + appRecoStyle

    override fun withPosition(position: Int): BaseListItem {
        return copy(order = position)
    }

    override fun getId() = order

    override fun toString(): String {
        return "TopCardModel{query=$query, data=${apps.size}, appRecoStyle=$appRecoStyle}"
    }
}
