/*
 * Holds one recommended-app card decoded by Moshi and turns it into the AppInfo or HotSearchWord
 * models. conversionAppInfo copies the card's fields into an AppInfo, using the appType and index
 * the caller passes in. conversionGameInfo builds a HotSearchWord whose nested app info takes its
 * channel and extra data from adAppReport. The other members classify the card from
 * promotionPurpose, categoryInfo and productType, and give version fallbacks that are never null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonClass
import unnamed.FeedItem

/**
 * The generated adapter uses the empty-list default for categoryInfo when the JSON omits that key,
 * so categoryInfo is never null.
 */
@JsonClass(generateAdapter = true)
data class RecAppCard(
    val cardId: String?,
    val name: String?,
    val company: String?,
    val appType: String?,
    val promotionPurpose: Int?, // 推广目的
    val deeplink: String?, // 落地页地址
    val landingPageUrl: String?, // h5落地页
    val iconUrl: String?,
    val brief: String?,
    val apkSign: String?, // 签名
    val verCode: Int?, // 版本号
    val verName: String?, // 版本名称
    val pkgChannel: Int?, // 包渠道号
    val subChannel: String?, // 子渠道号
    val isAdRecommend: Boolean?, // 是否是广告应用 true：广告应用 false：非广告应用
    val productType: Int?, // 产品类型
    val appMarketLink: AppMarketLink?, // 跳转应用市场链接信息
    val trackingURL: TrackingURL?,
    val adAppReport: AdAppReport?, // 上报对象
    val packageStrategy: PackageStrategy?,
    val categoryInfo: List<CategoryInfo> = ArrayList(),
    val orderInfo: OrderInfo?,
    val appReport: AppReport?,
    val pName: String?
) : FeedItem {
    /**
     * The result takes the appType parameter, not the card's own appType field, and passes index
     * through unchanged.
     */
    fun conversionAppInfo(appType: String?, index: Int?): AppInfo {
        return AppInfo(
            id = cardId,
            name = name,
            appType = appType,
            iconUrl = iconUrl,
            pName = pName,
            brief = brief,
            adRecommend = isAdRecommend,
            appMarketLink = appMarketLink,
            trackingURL = trackingURL,
            adAppReport = adAppReport,
            pkgChannel = pkgChannel,
            subChannel = subChannel,
            promotionPurpose = promotionPurpose,
            deeplink = deeplink,
            landingPageUrl = landingPageUrl,
            categoryInfo = categoryInfo,
            orderInfo = orderInfo,
            productType = productType,
            appReport = appReport,
            verCode = verCode,
            verName = verName,
            index = index
        )
    }

    /**
     * apkId is index.toString(), so a null index becomes the text "null". channelInfo and
     * extraJson are null when adAppReport is null. developerWebsite is always empty, and
     * orderTrackUrl is always a new empty list.
     */
    fun conversionGameInfo(appType: String?, index: Int?): HotSearchWord {
        return HotSearchWord(
            name = name,
            iconUrl = iconUrl,
            deepLinkUrl = deeplink,
            packageName = pName,
            appInfo =
            HotSearchWordAppInfo(
                apkId = index.toString(),
                appName = name,
                appStatus = null,
                appDesc = brief,
                verCode = verCode,
                verName = verName,
                impId = null,
                orderStatus = null,
                channelInfo = adAppReport?.channelInfo,
                extraJson = adAppReport?.extraJson,
                developer = company,
                developerWebsite = "",
                orderTrackUrl = ArrayList(),
                appType = appType,
                adRecommend = isAdRecommend,
                promotionPurpose = promotionPurpose
            )
        )
    }

    /**
     * True only when promotionPurpose equals 2, so a null promotionPurpose gives false.
     */
    fun isDirectAdApp() = promotionPurpose == 2

    /**
     * 游戏（订单）应用
     */
    val isGame
        get() = (categoryInfo.firstCategoryId() == -2 && (productType == 0 || productType == 7))

    /**
     * 游戏（订单）应用
     */
    val isOrderGame
        get() = (categoryInfo.firstCategoryId() == -2 && productType == 7)

    /**
     * Falls back to 0 when verCode is null, so the result is a non-null Int.
     */
    val versionCode
        get() = verCode ?: 0

    /**
     * Typed as Any because a null verName yields the Int 0 instead of a String, so callers receive
     * either a String or 0.
     */
    val versionName: Any
        get() = verName ?: 0
}
