/*
 * Holds optional separator position, icon style and title position values, each defaulting to
 * null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class SeparateStyle(
    val separatePos: Int? = null,
    val separateIconStyle: String? = null,
    val titlePos: String? = null
)
