/*
 * Holds a card's base fields read from JSON; cardId is required, every other field is optional and
 * is null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardBaseInfo(
    val cardId: Int,
    val cardSize: String? = null,
    val cardUId: String? = null,
    val categoryInfo: Any? = null,
    val oneTouchAddType: String? = null,
    val previewType: String? = null,
    val pstate: String? = null,
    val serviceId: String? = null,
    val serviceUId: String? = null
)
