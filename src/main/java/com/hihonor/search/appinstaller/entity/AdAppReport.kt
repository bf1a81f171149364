/*
 * Report record of eight optional strings, each defaulting to null, so an object built from JSON
 * with any keys missing is still valid.
 */
package com.hihonor.search.appinstaller.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdAppReport(
    // 广告接收者id
    val mediaId: String? = null,
    // 广告位id
    val adUnitId: String? = null,
    // 广告类型
    val adType: String? = null,
    // 广告Id
    val adId: String? = null,
    // 广告请求ID
    val adRequestId: String? = null,
    // 媒体侧请求id
    val mediaRequestId: String? = null,
    // 渠道号
    val channelInfo: String? = null,
    val extraJson: String? = null,
)
