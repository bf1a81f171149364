/*
 * Holds one app entry's fields and reads and writes them as JSON through Moshi. id and pName are
 * non-null and default to empty strings. Every other property is nullable and defaults to null, so
 * an absent key yields a default rather than an error. The adapter rejects only an explicit JSON
 * null for id or pName. orderTrackVerSion, isInstalled, cardType, isHonorMarket and cardSource are
 * var, so callers can change them after parsing.
 */
package com.hihonor.search.feature.mainpage.domain.logic

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses TrackingAppInfoJsonAdapter for this class. That adapter
 * hard-codes this parameter order and these types in its options list, its mask bits and its
 * reflective constructor lookup. Adding, removing or reordering a property here means updating all
 * three. A 33rd property would no longer fit in the adapter's single Int mask.
 */
@JsonClass(generateAdapter = true)
data class TrackingAppInfo(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "pName")
    val pName: String = "",

    @Json(name = "verCode")
    val verCode: Int? = null,

    //是否为广告应用
    @Json(name = "adRecommend")
    val adRecommend: Boolean? = null,

    @Json(name = "trackingURL")
    val trackingURL: TrackingURLSimple? = null,

    //请求ID
    @Json(name = "reqId")
    val reqId: String? = null,

    @Json(name = "adAppReport")
    val adAppReport: AdAppReport? = null,

    @Json(name = "hotAbStyle")
    val hotAbStyle: String? = null,

    @Json(name = "promotionPurpose")
    val promotionPurpose: Int? = null,
    //风险设备
    @Json(name = "riskDevice")
    val riskDevice: String? = null,

    @Json(name = "appCategory")
    val appCategory: Int? = null,

    @Json(name = "linkType")
    val linkType: Int? = null,
    @Json(name = "changeIndex")
    val changeIndex: Int? = null,

    @Json(name = "secPackageName")
    val secPackageName: String? = null,

    @Json(name = "dataFrom")
    val dataFrom: String? = null,

    @Json(name = "orderTrackVerSion")
    var orderTrackVerSion: Int? = null,


    @Json(name = "cpName")
    val cpName: String? = null,

    //cp应用编码
    @Json(name = "cpId")
    val cpId: String? = null,

    //应用名称
    @Json(name = "title")
    val title: String? = null,

    //cp订单来源
    @Json(name = "cpSrcType")
    val cpSrcType: String? = null,


    //是否已安装
    @Json(name = "isInstalled")
    var isInstalled: String? = null,

    @Json(name = "userType")
    val userType: Int? = null,

    @Json(name = "bidid")
    val bidid: String? = null,

    //卡片类型
    @Json(name = "cardType")
    var cardType: String? = null,

    @Json(name = "potion")
    val potion: String? = null,

    //位置
    @Json(name = "itemPos")
    val itemPos: String? = null,

    //引入图
    @Json(name = "introPic")
    val introPic: String? = null,

    //第三方唯一id
    @Json(name = "tpId")
    val tpId: String? = null,

    //是否为荣耀应用
    @Json(name = "isHonorMarket")
    var isHonorMarket: Boolean? = null,

    @Json(name = "cardSource")
    var cardSource: String? = null,

    @Json(name = "moduleName")
    val moduleName: String? = null,

    // game-center items set 2; NetworkTrackHelper reads the game business report's code for them
    @Json(name = "gameType")
    val gameType: Int? = null,
)
