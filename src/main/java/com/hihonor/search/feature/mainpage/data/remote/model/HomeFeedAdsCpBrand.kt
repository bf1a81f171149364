/*
 * Holds a feed brand for the AdsCpBrand interface; the adapter Moshi generates reads JSON keys
 * "iconUrl" and "isV" into cpIconUrl and isIsv, and absent keys stay null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.AdsCpBrand
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedAdsCpBrand(
    @Json(name = "iconUrl")
    override val cpIconUrl: String? = null,
    override val cpName: String? = null,
    @Json(name = "isV")
    override val isIsv: Int? = null,
    override val eshopLinkedList: List<LinkInfo>? = null
) : AdsCpBrand
