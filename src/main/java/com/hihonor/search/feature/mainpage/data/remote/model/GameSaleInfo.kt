/*
 * Sale label data: two integer codes, description, image URL and two colour strings, all nullable
 * with null defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSaleInfo(
    val type: Int?=null,
    val subType: Int?=null,
    val saleDesc: String?=null,
    val imgUrl: String?=null,
    val wordColor: String?=null,
    val wordBackColor: String?=null
)
