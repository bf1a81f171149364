/*
 * Identifies an ad and where it is delivered: ad, request, unit and impression IDs, type, channel
 * and sub-channel, media ID and store channel. Every property is a nullable string that starts as
 * null. extraJson and adp stay as raw strings and are not parsed here.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdInfoModel {
    /**
     * 广告id
     */
    @field:Json(name = "adId")
    var adId: String? = null

    /**
     * 广告请求id
     */
    @field:Json(name = "adRequestId")
    var adRequestId: String? = null

    /**
     * 广告类型
     */
    @field:Json(name = "adType")
    var adType: String? = null

    /**
     * 广告位id
     */
    @field:Json(name = "adUnitId")
    var adUnitId: String? = null

    /**
     * ADP参数
     */
    @field:Json(name = "adp")
    var adp: String? = null

    /**
     * 渠道信息
     */
    @field:Json(name = "channelInfo")
    var channelInfo: String? = null

    /**
     * 额外JSON数据
     */
    @field:Json(name = "extraJson")
    var extraJson: String? = null

    /**
     * 广告信息id
     */
    @field:Json(name = "impId")
    var impId: String? = null

    /**
     * 媒体id
     */
    @field:Json(name = "mediaId")
    var mediaId: String? = null

    /**
     * 商店频道标识
     */
    @field:Json(name = "storeChannel")
    var storeChannel: String? = null

    /**
     * 子渠道
     */
    @field:Json(name = "subChannel")
    var subChannel: String? = null
}
