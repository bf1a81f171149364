/*
 * Holds one required content id; Moshi fails parsing if it is absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OutlineContent(
    val contentId: String
)
