/*
 * Holds an optional CardInfo, which Moshi maps through SmsCardJsonAdapter, found by name.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsCard(
    val cardInfo: CardInfo? = null,
)
