/*
 * Holds a list of top cards with a title, a game position and an auto-download flag that defaults
 * to false.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopCardsVo(
    var topCardVos: List<TopCardVos>? = null,
    val topTitle: String? = null,
    val gamePosition: String? = null,
    val supportAutoDownLoad: Boolean? = false // 游戏是否支持自动下载
)
