/*
 * Pairs price and delPrice as nullable strings, so decoding does no numeric parsing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    @Json(name = "price") val price: String?,
    @Json(name = "delPrice") val delPrice: String?
)
