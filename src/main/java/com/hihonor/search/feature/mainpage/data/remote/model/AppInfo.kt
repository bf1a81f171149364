/*
 * Holds one app entry decoded from remote JSON, with a display-equality check and two game tests.
 * equalsShow compares only the fields that affect display. isGame and isOrderGame both test the
 * first category id together with productType.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time. Every field defaults to null, and categoryInfo
 * defaults to an empty list, so absent JSON keys still decode.
 */
@JsonClass(generateAdapter = true)
data class AppInfo(
    val id: String? = null,
    val name: String? = null,
    val appType: String? = null,
    val rawData: String? = null,
    val iconUrl: String? = null,
    val pName: String? = null,
    var brief: String? = null,
    val downTm: String? = null,
    val index: Int? = null,
    val appMarketLink: AppMarketLink? = null,
    val adRecommend: Boolean? = null,
    val trackingURL: TrackingURL? = null,
    val adAppReport: AdAppReport? = null,
    val verCode: Int? = null,
    val verName: String? = null,
    val pkgChannel: Int? = null,
    val subChannel: String? = null,
    val promotionPurpose: Int? = null,
    val deeplink: String? = null,
    val landingPageUrl: String? = null,
    val categoryInfo: List<CategoryInfo>? = ArrayList(),
    var orderInfo: OrderInfo? = null,
    val productType: Int? = null,
    val appReport: AppReport? = null,
    val company: String? = null,
) {
    /**
     * 判断展示数据是否相等
     */
    fun equalsShow(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so null or a subclass gives false.
        if (AppInfo::class.java != other?.javaClass) return false

        other as AppInfo

        // Fields such as rawData, downTm, index, trackingURL, deeplink, categoryInfo and company
        // are skipped, so entries differing only there compare equal.
        if (id != other.id) return false
        if (name != other.name) return false
        if (appType != other.appType) return false
        if (iconUrl != other.iconUrl) return false
        if (pName != other.pName) return false
        if (brief != other.brief) return false
        if (adRecommend != other.adRecommend) return false
        if (verCode != other.verCode) return false
        if (verName != other.verName) return false
        if (pkgChannel != other.pkgChannel) return false
        if (subChannel != other.subChannel) return false
        if (promotionPurpose != other.promotionPurpose) return false
        if (orderInfo != other.orderInfo) return false
        return true
    }

    fun isGame(): Boolean {
        val isGame = this.categoryInfo?.firstCategoryId()
        // Example: first category -2 with productType 7 gives true, and productType 3 gives false.
        // A null categoryInfo yields null here, which gives false.
        return (isGame == -2 && (productType == 0 || productType == 7))
    }

    fun isOrderGame(): Boolean {
        val isGame = this.categoryInfo?.firstCategoryId()
        // Only productType 7 qualifies, so any app passing this check also passes isGame.
        return (isGame == -2 && productType == 7)
    }
}
