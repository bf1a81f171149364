/*
 * Holds an app recommendation card response; its body fields are not constructor parameters, so
 * equals, hashCode and copy ignore them.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass
import unnamed.FeedItem

@JsonClass(generateAdapter = true)
data class AppRecommendCardRsp(
    val algoTraceId: String?, //算法请求id
    val algoId: String?,     //算法id
    var cardVos: List<CardVos>?,
    var supportAutoDownLoad: Boolean = false
) : FeedItem {
    var reqNonce: String? = null  //请求唯一标识
    var newIndex = 0
    var lastIndex = 0
    var pageNum = 0
}
