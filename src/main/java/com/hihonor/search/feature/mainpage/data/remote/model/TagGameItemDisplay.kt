/*
 * Optional display settings for a game item's second and third lines, defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagGameItemDisplay(
    val secondLine: GameItemDisplayConfig? = null,
    val thirdLine: GameItemDisplayConfig? = null
)
