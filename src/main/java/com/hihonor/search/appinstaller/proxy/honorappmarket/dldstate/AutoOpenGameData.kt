/*
 * Data that Moshi reads and writes for auto-opening a game. tpId is required, and the six other
 * strings default to null when they are absent.
 */
package com.hihonor.search.appinstaller.proxy.honorappmarket.dldstate

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoOpenGameData(
    val tpId: String,
    val appName: String? = null,
    val promotionPurpose: String? = null,
    val adRequestId: String? = null,
    val adUnitId: String? = null,
    val adId: String? = null,
    val appCategory: String? = null
)
