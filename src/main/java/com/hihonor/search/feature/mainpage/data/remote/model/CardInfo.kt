/*
 * Groups a card's optional base info, parameters and owning app info, each null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardInfo(
    val cardBaseInfo: CardBaseInfo? = null,
    val cardParam: CardParam? = null,
    val belongAppInfo: BelongAppInfo? = null
)
