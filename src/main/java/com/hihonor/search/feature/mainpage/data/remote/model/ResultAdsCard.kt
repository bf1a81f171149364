/*
 * Carries one e-commerce card's display data, with every property nullable and bound to a JSON key
 * of the same name. Each property overrides a member of BaseECommerceCard. Moshi generates the
 * adapter for the class.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.BaseECommerceCard
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.LabelList
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Price
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultAdsCard(
    @Json(name = "cover")
    override val cover: EcCover?,
    @Json(name = "title")
    override val title: String?,
    @Json(name = "price")
    override val price: Price?,
    @Json(name = "labelList")
    override val labelList: List<LabelList>?,
    @Json(name = "cpBrand")
    override val cpBrand: ResultFeedAdsCpBrand?
) : BaseECommerceCard()
