/*
 * Asset record whose absent JSON keys fall back to an empty title, an adStyleType of -1 and null
 * for the rest.
 */
package com.hihonor.search.feature.aiso.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Asset(
    val title: String = "",
    val desc: String? = null,
    val adStyleType: Int = -1,
    val adStyleInfo: AdStyleInfo? = null,
    val showUrl: String? = null,
)
