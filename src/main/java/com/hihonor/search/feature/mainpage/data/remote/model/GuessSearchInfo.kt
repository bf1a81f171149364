/*
 * Carries the required list of GuessSearchItem entries that GuessSearchInfoJsonAdapter parses.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GuessSearchInfo(
    val itemList: List<GuessSearchItem>,
)
