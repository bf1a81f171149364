/*
 * Describes a recommended feed card parsed by Moshi that wraps either an app card or a game card
 * and exposes common fields over both. An appType of "111" selects the game card for name, icon,
 * version, developer and package name, and any other value reads the app card. The ignored var
 * fields hold client-side exposure, position and download flags that never come from JSON. The
 * derived vals depend only on immutable properties and are fixed when the object is built.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.AppCardData
import unnamed.CoroutineDispatchUtils
import unnamed.FeedItem
import unnamed.UrlUtils

@JsonClass(generateAdapter = true)
data class CardVos(
    val appCard: RecAppCard?,
    val gameCard: RecGameCard?,
    val index: Int?,
    val linkType: Int?,
    val appType: String?,
    @Json(ignore =true)
    var exposureStatus: Boolean = false,
    @Json(ignore =true)
    var exposureStatusHA: Boolean = false,
    @Json(ignore =true)
    var adAppHasExposure: Boolean = false,
    @Json(ignore =true)
    var changeIdx: Int = 0,
    @Json(ignore =true)
    var recTemplate: String = "",
    @Json(ignore = true)
    var sourcePkgName:String  = "",
    @Json(ignore = true)
    var isNewResultPg:Boolean = false,
    /*
     * 是否支持自动下载
     */
    @Json(ignore = true)
    var supportAutoDownLoad: Boolean = false
): FeedItem {
    /**
     * True for appType "111", or when the app card itself is flagged as a game.
     */
    val isGame: Boolean = appType == "111" || appCard?.isGame == true
    /**
     * 是否预约
     */
    val isOrder: Boolean =
        if (appType == "111") gameCard?.isOrderGame == true else appCard?.isOrderGame == true


    /**
     * For non-game types, the order status number is converted to a string and passed through
     * UrlUtils.invertFlag. It is null when there is no order info.
     */
    val orderStatus = if (appType == "111") {
        gameCard?.orderStatus
    } else {
        appCard?.orderInfo?.status?.toString()?.let { UrlUtils.invertFlag(it) }
    }

    /**
     * 是否是广告App
     */
    val isAd: Boolean = appType != "111" && appCard?.isAdRecommend ?: false

    val name: String? = if (appType == "111") gameCard?.appName else appCard?.name
    val iconUrl: String? = if (appType == "111") gameCard?.logoUrl else appCard?.iconUrl
    val verCode: Int? = if (appType == "111") gameCard?.versionCode else appCard?.versionCode
    val verName: Any? = if (appType == "111") gameCard?.versionName else appCard?.versionName
    /**
     * A game card is never a direct ad app. For an app card, this is null when appCard is null.
     */
    val isDirectAdAppData: Boolean? =
        if (appType == "111") false else appCard?.isDirectAdApp()
    val developer: String? = if (appType == "111") gameCard?.developer else appCard?.company
    val brief: String? = if (appType == "111") "" else appCard?.brief
    /**
     * Game cards report the fixed category "-2".
     */
    val category: Any? = if (appType == "111") "-2" else appCard?.categoryInfo.firstCategoryId()



    fun pkgName(): String? = when (appType) {
        "111" -> gameCard?.packageName
        else -> appCard?.pName
    }

    /** Told of a click on this card's row: the row's position and the bound item (unset unless a list asks). */
    @Json(ignore = true)
    var clickExposureCallback: ((Int, AppCardData) -> Unit)? = null

    /** Opens the game through its deeplink in the game's package; false when nothing could open it. */
    fun startGameActivity(context: Context): Boolean =
        CoroutineDispatchUtils.openDeepLink(context, gameCard?.deeplink, gameCard?.packageName)
}
