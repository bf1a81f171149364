/*
 * Holds one app card parsed by Moshi, with install, download, ad-tracking and category data; the
 * fields marked ignore are set locally after parsing and are left out of JSON. The methods turn
 * parsed fields into flags: a version code that falls back to 0, direct-ad status, and game or
 * reservation status from the first category id plus productType.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationCard(
    val id: String?= null,
    val name: String?= null,
    val appType: Int?= null,
    val iconUrl: String?= null,
    val pName: String?= null,
    val brief: String?= null,
    val downTm: String?= null,
    val md5: String?= null,
    val apkSign: String?= null,
    val appMarketLink: AppMarketLink?= null,
    val downloadLinks: List<DownloadLinks>?= null,
    val rawData: String?= null,

    var verCode: Int? = 0,
    var verName: String? = null,
    var size: Long = 0,
    val adRecommend: Boolean? = null,
    val trackingURL: TrackingURL? = null,
    val adAppReport: AdAppReport? = null,
    var packageStrategy: PackageStrategy? = null,
    val pkgChannel: Int? = null,
    val subChannel: String? = null,
    val promotionPurpose: Int? = null,
    val deeplink: String? = null,
    val landingPageUrl: String? = null,
    val categoryInfo: List<CategoryInfo>? = null,
    val productType: Int? = null,
    val appReport: AppReport? = null,
    val orderInfo: OrderInfo? = null,
    val linkType: Int? = null,
    val snapShoot:SnapShot? = null,
    @Json(ignore = true) var isShowSnapshots: Boolean? = null,
    @Json(ignore = true) var introPic: String? = null,
    @Json(ignore = true) var searchCode: String? = null,
    @Json(ignore = true) var exposureStatusHA: Boolean = false,
    @Json(ignore = true) var adAppHasExposure: Boolean = false,
    @Json(ignore = true)
    var mCardType:Int? = null,
    @Json(ignore = true)
    var mCardSource:Int? = null
) : TopCardAppBaseData() {

    fun getVersionCode(): Int {
        // verCode is nullable and mutable, so a JSON null or a later null assignment still yields
        // 0 here.
        return verCode ?: 0
    }

    /**
     * 是否---直投APP
     */
    fun isDirectAdApp(): Boolean {
        // True only when promotionPurpose is exactly 2; null or any other value gives false.
        return promotionPurpose!=null && promotionPurpose == 2
    }

    //是否游戏
    fun isGame() : Boolean {
        // The elvis result is evaluated before &&, so a missing categoryInfo or id gives false;
        // for example, id -2 with productType 7 gives true, but productType 3 gives false.
        return categoryInfo?.firstCategoryId()?.let {
            it == -2
        } ?: run {
            false
        } && productType !=null && (productType ==0 || productType ==7)
    }

    //是否预约游戏
    fun isOrderGame() : Boolean {
        // Same category test as isGame but only productType 7, so every card passing this also
        // passes isGame.
        return categoryInfo?.firstCategoryId()?.let {
            it == -2
        } ?: run {
            false
        } && productType !=null && (productType ==7)
    }
}
