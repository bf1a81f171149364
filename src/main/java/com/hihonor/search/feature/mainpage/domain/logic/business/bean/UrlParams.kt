/*
 * Carries request and tracking parameters, only time being required, with a nested ViewAttr and
 * untyped lists, marked for a Moshi adapter.
 */
package com.hihonor.search.feature.mainpage.domain.logic.business.bean

import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr
import com.squareup.moshi.JsonClass

/**
 * time, extElementPosition and generateRiskDevice are var, so they can be changed after
 * construction while every other property stays fixed.
 */
@JsonClass(generateAdapter = true)
data class UrlParams(
    var time: Long,
    val action:String?=null,
    val code: String? = null,
    val extClickType :Int?=null,
    val extPosition: String? = null,
    var extElementPosition : Int? = null,
    val extComponentPosition: Int?=null,
    val extDpType :Int?=null,
    val ext: String? = null,
    val clickType: String? = null,
    val msg: String? = null,
    val viewAttr: ViewAttr? = null,
    val urls: List<*>? = null,
    val commons: List<*>? = null,
    // 是否生成deviceInfo
    var generateRiskDevice: Boolean = false,
    val eventId: String? = null,
    val eventType: String? = null,
    val resultCode: String? = null,
    val resultReason: String? = null,
    val extraJson: String? = null,
    val channelInfo: String? = null,
    val reqMethod: String? = null,
    val cpTrackData: List<*>? = null
)
