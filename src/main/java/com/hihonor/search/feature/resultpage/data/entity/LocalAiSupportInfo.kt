/*
 * Wraps one boolean flag, which JSON input must always supply.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalAiSupportInfo(
    val supportMagicAction: Boolean
)
