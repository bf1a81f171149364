/*
 * Price pair from JSON: current price and delPrice, both optional strings.
 */
package com.hihonor.search.feature.mainpage.data.remote.model.feeds

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val price: String?,
    val delPrice: String?
)
