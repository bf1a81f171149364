/*
 * Holds one app entry parsed from JSON by a Moshi-generated adapter, and derives ad and game flags
 * from its fields. Properties marked to be ignored by Moshi are neither read from nor written to
 * JSON, so they keep their defaults until code sets them after parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.AdWrapper

@JsonClass(generateAdapter = true)
data class TagAppInfo(
    val apkId: String? = null,
    val appType: Int? = null,
    val iconUrl: String? = null,
    var pkgName: String? = null,
    val appMarketLink: AppMarketLink? = null,
    val verCode: Int? = null,
    val verName: String? = null,
    val pkgChannel: Int? = null,
    val subChannel: String? = null,
    val company: String? = null,
    @Json(ignore = true)
    var reqId: String? = null,
    @Json(ignore = true)
    var bRequestId: String? = null,
    @Json(ignore = true)
    var isAd: Boolean? = false,
    @Json(ignore = true)
    var businessAd: AdWrapper? = null,
    val packageStrategy: PackageStrategy? = null,
    val categoryInfo: List<CategoryInfo>? = null,
    val productType: Int? = null,
    val trackingURL: TrackingURL? = null,
    val appReport: AppReport? = null,
    val orderInfo: OrderInfo? = null,
    val snapShoot: SnapShot? = null,
    val adRecommend: Boolean? = false,
    val promotionPurpose: Int? = null,
    val deeplink: String? = null,
    val landingPageUrl: String? = null,
    val linkType: Int? = null,
    val adAppReport: AdAppReport? = null,
    @Json(ignore = true)
    var showSnapshots: Boolean? = null,
    @Json(ignore = true)
    var introPic: String? = null,
) {
    fun isDirectAdApp(): Boolean {
        // A null promotionPurpose gives false.
        return promotionPurpose != null && promotionPurpose == 2
    }

    fun isGame(): Boolean {
        // catId is null when categoryInfo is null, which makes the result false.
        val catId = categoryInfo?.let { it.firstCategoryId() }
        val gameType = (productType != null && (productType == 0 || productType == 7))
        // Both conditions must hold. For example, category id -2 with productType 0 gives true,
        // while productType 3 gives false.
        return catId != null && catId == -2 && gameType
    }

    fun isOrderGame(): Boolean {
        val catId = categoryInfo?.let { it.firstCategoryId() }
        // Only productType 7 qualifies here, so every app for which this returns true also passes
        // isGame.
        val gameType = (productType != null && productType == 7)
        return catId != null && catId == -2 && gameType
    }
}
