/*
 * Holds one app entry from a remote response, parsed by a Moshi-generated adapter, and classifies
 * it as a game or order game from its first category id and product type.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ignored fields stay at their empty or false defaults after parsing until the caller sets them.
 */
@JsonClass(generateAdapter = true)
data class AppData(
    val name: String? = null,
    val appType: String? = null,
    val iconUrl: String? = null,
    val pkgName: String? = null,
    var brief: String? = null,
    val appMarketLink: AppMarketLink? = null,
    val verCode: Int? = null,
    val verName: String? = null,
    val packageStrategy: PackageStrategy? = null,
    @Json(ignore = true) var bRequestId: String = "",
    @Json(ignore = true) var bQuery: String = "",
    @Json(ignore = true) var bQueryType: String = "",
    @Json(ignore = true) var reqId: String = "",
    @Json(ignore = true) var exposureStatus: Boolean = false,
    val categoryInfo: List<CategoryInfo>? = null,
    val productType: Int? = null,
    val trackingURL: GameTrackingURL? = null,
    val appReport: AppReport? = null,
    val orderInfo: OrderInfo? = null,
) {
    // First category id -2 with product type 0 or 7 counts as a game.
    fun isGame(): Boolean {
        // No category list means not a game, whatever productType is.
        val cat = categoryInfo ?: return false
        if (cat.firstCategoryId() != -2) {
            return false
        }
        // A null productType matches neither value, so it gives false.
        return productType == 0 || productType == 7
    }

    // Games of product type 7 are the order games.
    fun isOrderGame(): Boolean {
        val cat = categoryInfo ?: return false
        // Any order game also passes isGame, since 7 is an accepted type there.
        return cat.firstCategoryId() == -2 && productType == 7
    }
}
