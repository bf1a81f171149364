/*
 * Holds four nullable values that OrderInfoJsonAdapter reads from JSON, each null when its key is
 * absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfo(
    var status: Int? = null,
    val num: Int? = null,
    val firstPublishTime: Long? = null,
    val onlineDesc: String? = null
)
