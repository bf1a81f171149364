/*
 * Models the association response that Moshi decodes, and turns app and game entries into tracking
 * objects. Fields marked Json ignore are never read from or written to JSON, so after decoding
 * they hold their declared defaults. The extension functions are stateless mappers. The two
 * TrackingAppInfo builders fill a tracking record and optionally override flags. The two UrlParams
 * builders pick the tracking URLs and page channel info for a single report event.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.local.model.MatchData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import unnamed.StringFormat
import unnamed.UrlUtils
import unnamed.toUrlList

// 关键词联想
@JsonClass(generateAdapter = true)
data class QueryAssociateRsp(
    val algoId: String? = null,
    val algoTraceId: String,
    val list: MutableList<QueryAssociateList>? = mutableListOf(),
    @Json(ignore = true)
    val convertActivityList: MutableList<MatchData>? = mutableListOf(),
    @Json(ignore = true)
    val convertExpAppShopList: MutableList<MatchData>? = mutableListOf(),
    @Json(ignore = true)
    val convertExpGameCenterList: MutableList<MatchData>? = mutableListOf(),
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

/**
 * isHnMarket defaults to null, which leaves whatever isHonorMarket value TrackingAppInfo starts
 * with.
 */
fun AppData.toGameTrackAppInfo(isHnMarket: Boolean? = null): TrackingAppInfo {
    /**
     * A null pkgName gives an empty pName, while the id is built by StringFormat.concat from the
     * prefix "4" and pkgName as is; appCategory is null when categoryInfo is absent.
     */
    return TrackingAppInfo(
        id = StringFormat.concat("4", pkgName),
        pName = pkgName.orEmpty(),
        verCode = verCode,
        false,
        reqId = reqId,
        appCategory = this.categoryInfo?.firstCategoryId(),
        dataFrom = "0",
    ).apply {
        isHnMarket?.let { this.isHonorMarket = it }
    }
}

/**
 * Only the optional arguments passed as non-null are copied onto the result; omitted ones keep
 * TrackingAppInfo's own values.
 */
fun GameData.toTrackGameCenterInfo(
    moduleName: String,
    cardType: Int? = null,
    cardSource: Int? = null,
    isHnMarket: Boolean? = null
): TrackingAppInfo {
    // appCategory and gameType are fixed here for every game entry rather than read from the data.
    return TrackingAppInfo(
        id = StringFormat.concat(moduleName, packageName),
        packageName.orEmpty(),
        verCode = versionCode,
        false,
        reqId = reqId,
        appCategory = -2,
        dataFrom = "0",
        gameType = 2,
    ).apply {
        isHnMarket?.let { this.isHonorMarket = it }
        cardType?.let {
            // Stored as text, so a cardType of 3 becomes "3"; cardSource below works the same way.
            this.cardType = cardType.toString()
        }
        cardSource?.let {
            this.cardSource = cardSource.toString()
        }
    }
}

/**
 * isClick chooses between the click and the impression tracking URL; when commonTrackUrl or the
 * chosen URL is null, urls is null.
 */
fun GameData.toUrlGameCenterParams(
    pgId: String,
    position: Int? = null,
    eventId: String? = null,
    eventType: String? = null,
    resultCode: String? = null,
    resultReason: String? = null,
    clickType: String? = null,
    time: Long? = null,
    isClick: Boolean = false,
): UrlParams {
    // time falls back to the clock at the moment of this call, so pass it explicitly when several
    // reports must share one timestamp.
    return UrlParams(
        time = time ?: System.currentTimeMillis(),
        urls = if (isClick) this.commonTrackUrl?.clickTrackUrl?.toUrlList() else this.commonTrackUrl?.impTrackUrl?.toUrlList(),
        eventId = eventId,
        eventType = eventType,
        resultCode = resultCode,
        resultReason = resultReason,
        extraJson = this.extraJson,
        channelInfo = UrlUtils.applyPageTracking(false, position, this.channelInfo, pgId),
        clickType = clickType,
    )
}

/**
 * Unlike the game variant, urls always come from trackingURL.commons whether or not it is a click,
 * and channel info is built with the first flag true and the fixed page id "003".
 */
fun AppData.toUrlParams(
    position: Int? = null,
    eventId: String? = null,
    eventType: String? = null,
    resultCode: String? = null,
    resultReason: String? = null,
    clickType: String? = null,
    time: Long? = null,
): UrlParams {
    return UrlParams(
        time = time ?: System.currentTimeMillis(),
        urls = this.trackingURL?.commons,
        eventId = eventId,
        eventType = eventType,
        resultCode = resultCode,
        resultReason = resultReason,
        extraJson = this.appReport?.extraJson,
        channelInfo = UrlUtils.applyPageTracking(true, position, this.appReport?.channelInfo, "003"),
        clickType = clickType,
    )
}
