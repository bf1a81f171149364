/*
 * Holds one home-feed ad card decoded by Moshi: the four ad fields default to null, while the five
 * overridden card fields have no defaults and must be passed, possibly as null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseECommerceCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.LabelList
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Price
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedAdCard(
    val businessId: String? = null,
    val isFormal: Int? = null,
    val exposureUrl: List<String>? = null,
    val clickUrl: List<String>? = null,
    override var cover: HomeFeedEcCover?,
    override val title: String?,
    override val price: Price?,
    override val labelList: List<LabelList>?,
    override val cpBrand: HomeFeedAdsCpBrand?
) :BaseECommerceCard()
