/*
 * Adds tracking helpers for search results. Extension properties turn a TagVos into numeric and
 * string tab codes and classify those numeric codes. ApplicationCard extensions build
 * TrackingAppInfo and UrlParams records for app and game reporting. The numeric codes from tagId
 * are the values that isAiTab and isOtherTab test.
 */
@file:JvmName("SearchHeadRspKt")

package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo
import com.hihonor.search.feature.mainpage.domain.logic.business.bean.UrlParams
import unnamed.SearchCallbackHandler
import unnamed.UrlUtils
import unnamed.StringFormat
import unnamed.toSimple

/**
 * Checks run in order and the first true flag wins; isGeneral comes before isLocal, so a tag with
 * both flags gets 1, and a tag with no flag gets 7.
 */
val TagVos.tagId: Long
    get() = when {
        isGeneral -> 1L
        isLocal -> 0L
        isWeb -> 3L
        isAISo -> 2L
        isWebAISo -> 6L
        isAppTag() -> 4L
        isGameTag() -> 5L
        else -> 7L
    }

/**
 * These codes differ from tagId (web is "1" here but 3L there), and general tags have no branch
 * here, so they fall to "2".
 */
val TagVos.tagType: String
    get() = when {
        isLocal -> "0"
        isWeb -> "1"
        isAISo -> "3"
        isWebAISo -> "7"
        isAppTag() -> "4"
        isGameTag() -> "5"
        else -> "2"
    }
/**
 * Matches the tagId values for isAISo (2) and isWebAISo (6); a null id gives false.
 */
val Long?.isAiTab: Boolean
    get() = this == 2L || this == 6L

/**
 * Any id that is neither -1 nor an AI id counts; for example, 0 from a local tag gives true and 6
 * gives false.
 */
val Long.isOtherTab: Boolean
    get() = this != -1L && !this.isAiTab

fun ApplicationCard.toTrackAppInfo(
    reqId: String,
    isHnMarket: Boolean? = null
): TrackingAppInfo {
    // The id falls back to name joined with pName when the card has no id, and a missing pName
    // becomes an empty string.
    return TrackingAppInfo(
        id = id ?: StringFormat.concat(name, pName),
        pName = pName ?: "",
        verCode = verCode,
        adRecommend = adRecommend,
        trackingURL = trackingURL?.toSimple(),
        reqId = reqId,
        adAppReport = adAppReport,
        promotionPurpose = promotionPurpose,
        appCategory = categoryInfo.firstCategoryId(),
        linkType = linkType,
        dataFrom = "0",
        introPic = introPic
    ).apply {
        // Card type and source are written only when present, and isHonorMarket only when the
        // caller passes a value; otherwise TrackingAppInfo keeps its own values.
        mCardType?.let { this.cardType = it.toString() }
        mCardSource?.let { this.cardSource = it.toString() }
        isHnMarket?.let { this.isHonorMarket = it }
    }
}

fun ApplicationCard.toGameTrackAppInfo(
    reqId: String,
    isHnMarket: Boolean? = null,
    moduleName: String = "0"
): TrackingAppInfo {
    return TrackingAppInfo(
        id = StringFormat.concat(moduleName, pName),
        pName = pName ?: "",
        verCode = verCode,
        adRecommend = false,
        reqId = reqId,
        appCategory = categoryInfo?.firstCategoryId(),
        linkType = linkType,
        dataFrom = "0",
        introPic = introPic
    ).apply {
        mCardType?.let { this.cardType = it.toString() }
        mCardSource?.let { this.cardSource = it.toString() }
        isHnMarket?.let { this.isHonorMarket = it }
    }
}

fun ApplicationCard.toUrlParams(
    position: Int? = null,
    eventId: String? = null,
    eventType: String? = null,
    resultCode: String? = null,
    resultReason: String? = null,
    clickType: String? = null,
    time: Long? = null,
    moduleName: String = "0"
): UrlParams {
    // A passed time is used as given, and null takes the current epoch milliseconds.
    val now: Long = time ?: System.currentTimeMillis()
    // Read once into a local so that both null-safe uses below see the same object.
    val appReport = appReport
    // channelInfo combines the report's channel info with the position and the page id that
    // SearchCallbackHandler gives for moduleName.
    return UrlParams(
        time = now,
        urls = trackingURL?.commons,
        extraJson = appReport?.extraJson,
        channelInfo = UrlUtils.applyPageTracking(
            true,
            position,
            appReport?.channelInfo,
            SearchCallbackHandler.pageIdOf(moduleName)
        ),
        clickType = clickType,
        eventId = eventId,
        eventType = eventType,
        resultCode = resultCode,
        resultReason = resultReason
    )
}
