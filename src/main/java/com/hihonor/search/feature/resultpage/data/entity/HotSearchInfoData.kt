/*
 * Holds two nullable lists, HotSearchInfo items and strings, for Moshi.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotSearchInfoData(
    val hotSearchList: List<HotSearchInfo>?,
    val sortList: List<String>?
)
