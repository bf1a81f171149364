/*
 * Moshi-mapped holder of two optional nested style objects.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdWidgetStyleInfo(
    val download: AdDownloadStyleInfo?,
    val liveliness: AdLivelinessStyleInfo?,
)
