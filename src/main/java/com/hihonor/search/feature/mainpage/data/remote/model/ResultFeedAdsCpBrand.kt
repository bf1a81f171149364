package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.AdsCpBrand
import com.squareup.moshi.JsonClass

/**
 * feed流运营卡商品商户原型实现类
 */
@JsonClass(generateAdapter = true)
data class ResultFeedAdsCpBrand(
    override val cpIconUrl: String?,
    override val cpName: String?,
    override val isIsv: Int?,
    override val eshopLinkedList: List<LinkInfo>?,
) : AdsCpBrand
