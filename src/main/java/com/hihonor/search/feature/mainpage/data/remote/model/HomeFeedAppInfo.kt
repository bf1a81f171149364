/*
 * Holds one home-feed app entry parsed by Moshi, with its store link, tracking URL, ad report and
 * version data beside the basic app fields.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so absent JSON keys still parse; only brief is a var and can be
 * changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class HomeFeedAppInfo(
    val id: String? = null,
    val name: String? = null,
    val appType: String? = null,
    val channel: Int? = null,
    val cornerMarkInfo: String? = null,
    val rawData: String? = null,
    val iconUrl: String? = null,
    val pName: String? = null,
    var brief: String? = null,
    val downTm: String? = null,
    val index: Int? = null,
    val appMarketLink: AppMarketLink? = null,
    val pkgChannel: Int? = null,
    val subChannel: String? = null,
    val adRecommend: Boolean? = null,
    val trackingURL: TrackingURL? = null,
    val adAppReport: AdAppReport? = null,
    val verCode: Int? = null,
    val verName: String? = null,
    val fileSize: Long? = null,
)
