/*
 * Response body of the home feed request, read through a Moshi adapter generated from @JsonClass;
 * absent list keys default to empty lists, and the other defaulted keys to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeFeedRsp(
    val functionList: List<Function>? = ArrayList(),
    val feedList: List<HomeFeed>? = ArrayList(),
    val hotSearch: HotSearch?,
    val nextAppStartIndex: String? = null,
    val nextGameStartIndex: String? = null,
    val algoId: String?=null,
    val algoTraceId: String?=null,
    val channelInfo: InfoStreamChannel? = null
)
