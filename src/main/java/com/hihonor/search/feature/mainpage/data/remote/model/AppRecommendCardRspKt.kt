/*
 * Converts recommendation card models into two tracking records: UrlParams, which carries tracking
 * URLs, event fields and page-tagged channel info, and TrackingAppInfo, which identifies the app
 * shown. App and game cards each have their own UrlParams mapper. The three TrackingAppInfo
 * mappers differ mainly in how the id is built and which card fields they read. The UrlParams
 * mappers derive a page id from moduleName through SearchCallbackHandler, and every
 * TrackingAppInfo is tagged with dataFrom "2".
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import unnamed.SearchCallbackHandler
import unnamed.NumberParser
import unnamed.StringFormat
import unnamed.UrlUtils
import unnamed.toSimple

/**
 * App-card variant: URLs come from the card's trackingURL commons list, and both extraJson and the
 * channel info base come from appReport, so a card without appReport passes null for those inputs.
 */
fun RecAppCard.toUrlParams(
    position:Int?=null,
    eventId:String?=null,
    eventType:String?=null,
    resultCode:String?=null,
    resultReason:String?=null,
    clickType:String?=null,
    time:Long?=null,
    moduleName:String
): UrlParams? {
    return UrlParams(
        time =time?:System.currentTimeMillis(),
        urls = trackingURL?.commons,
        extraJson = appReport?.extraJson,
        channelInfo = UrlUtils.applyPageTracking(true,
            position,
            appReport?.channelInfo, SearchCallbackHandler.pageIdOf(moduleName)),
        clickType = clickType,
        eventId = eventId,
        eventType = eventType,
        resultCode = resultCode,
        resultReason = resultReason
    )
}
/**
 * Game-card variant: URLs are taken from the caller rather than the card, the channel info base is
 * the card's own channelInfo, and applyPageTracking gets false where the app-card variant passes
 * true.
 */
fun RecGameCard.toUrlParams(
    position:Int?=null,
    eventId:String?=null,
    resultCode:String?=null,
    resultReason:String?=null,
    clickType:String?=null,
    time:Long?=null,
    urls:List<String>?=null,
    moduleName:String,
    eventType: String? = null,
): UrlParams? {
    return UrlParams(
        urls = urls,
        time =time?:System.currentTimeMillis(),
        channelInfo = UrlUtils.applyPageTracking(false,
            position,
            channelInfo,
            SearchCallbackHandler.pageIdOf(moduleName)
        ),
        extraJson = extraJson,
        clickType = clickType,
        eventId = eventId,
        eventType = eventType,
        resultCode = resultCode,
        resultReason = resultReason
    )
}
fun RecAppCard.toTrackAppInfo(
    reqId:String,
    changeIndex:Int,
    secPackageName:String,
    linkType : Int?,
    tpId: String?=null
):TrackingAppInfo{
    return TrackingAppInfo(
        id = cardId ?: StringFormat.concat(name, pName),
        pName = pName ?: "",
        verCode = verCode,
        adRecommend = isAdRecommend,
        trackingURL =  trackingURL?.toSimple(),
        reqId = reqId,
        adAppReport = adAppReport,
        promotionPurpose = promotionPurpose,
        appCategory = categoryInfo.firstCategoryId(),
        linkType = linkType,
        changeIndex = changeIndex,
        secPackageName = secPackageName,
        dataFrom = "2",
        tpId = tpId
    )
}
/**
 * Unlike toTrackAppInfo, the id always comes from moduleName and pName even when cardId is set,
 * adRecommend is forced false, and no trackingURL or ad report is passed.
 */
fun RecAppCard.toGameTrackAppInfo(
    reqId:String,
    moduleName:String,
    changeIndex:Int,
    secPackageName:String,
    linkType : Int?,
    tpId: String?=null

):TrackingAppInfo{
    return TrackingAppInfo(
        id = StringFormat.concat(moduleName, pName),
        pName = pName ?: "",
        verCode = verCode,
        adRecommend = false,
        reqId = reqId,
        appCategory = categoryInfo.firstCategoryId(),
        linkType = linkType,
        changeIndex = changeIndex,
        secPackageName = secPackageName,
        dataFrom = "2",
        tpId = tpId
    )
}
fun RecGameCard.toGameTrackAppInfo(
    reqId:String,
    moduleName:String,
    changeIndex:Int,
    secPackageName:String,
    linkType : Int?,
    tpId: String?=null
):TrackingAppInfo{
    return TrackingAppInfo(
        id = StringFormat.concat(moduleName,packageName),
        pName = packageName ?: "",
        verCode = versionCode,
        adRecommend = false,
        reqId = reqId,
        appCategory = NumberParser.toIntOrNull("-2"),
        linkType = linkType,
        changeIndex = changeIndex,
        secPackageName = secPackageName,
        dataFrom = "2",
        tpId = tpId
    )
}
