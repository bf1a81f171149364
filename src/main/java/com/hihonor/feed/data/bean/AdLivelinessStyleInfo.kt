/*
 * Moshi-mapped pair of optional strings, each defaulting to null when absent.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdLivelinessStyleInfo(
    val openStyle: String? = null,
    val openText: String? = null
)
