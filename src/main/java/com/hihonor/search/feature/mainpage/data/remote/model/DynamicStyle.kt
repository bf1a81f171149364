/*
 * Carries one optional flag, highlightFirstText, which stays null when the JSON omits it.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DynamicStyle(
    val highlightFirstText: Boolean? = null,
)
