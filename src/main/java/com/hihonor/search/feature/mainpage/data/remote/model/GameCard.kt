/*
 * Holds an optional game list parsed from JSON, null when absent.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameCard(
    val gameList: MutableList<GameData>? = null
)
