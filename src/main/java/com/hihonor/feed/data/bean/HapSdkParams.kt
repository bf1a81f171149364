/*
 * Holds a media id and an ad unit id, both defaulting to null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HapSdkParams(
    val mediaId: String? = null,
    var adUnitId: String? = null,
)
