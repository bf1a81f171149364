/*
 * Wraps ad data for one query as a list floor of ad card type placed by order; exposureStatus is
 * mutable and excluded from JSON.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.squareup.moshi.Json
import unnamed.BaseListItem
import unnamed.FloorConstants

data class GoogleAdCard(
    val query: Query,
    val order: Int,
    val data: List<GoogleAdData>,
    val adUnitCount: Int,
    @Json(ignore = true)
    var exposureStatus: Boolean,
) : BaseListItem("adCardFloor", order, FloorConstants.AD_CARD_TYPE) {
    override fun withPosition(position: Int): BaseListItem = copy(order = position)
    /**
     * Content is keyed on the query text alone, so new ad data for the same query compares as
     * unchanged.
     */
    override fun areContentsTheSame(): String = query.toString()
    override fun areItemsTheSame(): String = this::class.java.simpleName
}
