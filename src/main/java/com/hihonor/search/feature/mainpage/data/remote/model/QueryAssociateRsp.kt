package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 关键词联想
@JsonClass(generateAdapter = true)
data class QueryAssociateRsp(
    val algoId: String? = null,
    val algoTraceId: String,
    val list: List<QueryAssociateList>? = mutableListOf(),
    @Json(ignore = true)
    val convertActivityList: List<MatchData>? = mutableListOf(),
    @Json(ignore = true)
    val convertExpAppShopList: List<MatchData>? = mutableListOf(),
    @Json(ignore = true)
    val convertExpGameCenterList: List<MatchData>? = mutableListOf(),
    val activityList: List<ActivityList>? = mutableListOf(),
    val appCard: AppCard? = null,
    @Json(name = "bannerInfo")
    val associateBannerInfo: AssociateBannerInfo? = null,
    @Json(name = "middleBannerInfo")
    val associateMidBannerInfo: AssociateBannerInfo? = null,
    val gameCard: GameCard? = null,
    var quickServiceInfo: QuickServiceInfoData? = null,
    @Json(ignore = true)
    var serviceData: ServiceData? = null
)
