/*
 * Holds an optional configuration key and value, both null when absent.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpaceExtraConfigInfo(
    val configKey: String? = null,
    val configValue: String? = null
)
