package com.hihonor.hos.api.operation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 卡片信息
 */
@JsonClass(generateAdapter = true)
class CardBaseInfoModel {
    /**
     * 卡片唯一标识
     */
    @Json(name = "cardId")
    var cardId: String? = null

    /**
     * 卡片尺寸
     */
    @Json(name = "cardSize")
    var cardSize: String? = null

    /**
     * 卡片全局唯一标识
     */
    @Json(name = "cardUid")
    var cardUid: String? = null

    /**
     * 开关控制状态
     */
    @Json(name = "pState")
    var pState: String? = null

    /**
     * 预览类型
     */
    @Json(name = "previewType")
    var previewType: String? = null

    /**
     * 服务id
     */
    @Json(name = "serviceId")
    var serviceId: String? = null

    /**
     * 服务唯一标识
     */
    @Json(name = "serviceUid")
    var serviceUid: String? = null
}
