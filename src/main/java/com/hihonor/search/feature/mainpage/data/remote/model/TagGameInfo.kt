/*
 * Holds one tagged game entry parsed from JSON by a Moshi-generated adapter, with package,
 * version, status, links, tracking, sale and display data. The fields marked ignore are skipped by
 * the adapter, keep their null defaults after parsing and are filled in by app code later;
 * orderStatus is also mutable.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 标签游戏信息
 */
@JsonClass(generateAdapter = true)
data class TagGameInfo(
    val impId: String? = null,
    val packageName: String? = null,
    val versionName: String? = null,
    val versionCode: Int? = null,
    val appStatus: String? = null,
    var orderStatus: String? = null,
    val logoUrl: String? = null,
    val developer: String? = null,
    val developerEn: String? = null,
    val deeplink: String? = null,
    val channelInfo: String? = null,
    val extraJson: String? = null,
    val commonTrackUrl: CommonTrackUrl? = null,
    val ecpm: Float? = null,
    val snapShoot: SnapShot? = null,
    val label: String? = null,
    val reserveCount: Int? = null,
    val saleInfo: GameSaleInfo? = null,
    val gameItemDisplay: TagGameItemDisplay? = null,
    // 程序内部使用，不参与 JSON 解析
    @Json(ignore = true)
    var reqId: String? = null,
    // 程序内部使用，不参与 JSON 解析
    @Json(ignore = true)
    var bRequestId: String? = null,
    @Json(ignore = true)
    var searchWord: String? = null,
    @Json(ignore = true)
    var showSnapshots: Boolean? = null,
    @Json(ignore = true)
    var introPic:String? = null
) {
    /**
     * Compares appStatus as a string: true only for exactly "0", so null, "00" or any other value
     * gives false.
     */
    fun isOrderGame(): Boolean {
        return appStatus == "0"
    }
}
