/*
 * Immutable holder for ad download-button install/open style and text, every field optional and
 * null by default.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdDownloadStyleInfo(
    val installStyle: String? = null,
    val installText: String? = null,
    val openStyle: String? = null,
    val openText: String? = null
)
