/*
 * Two optional integer flags about a game, both defaulting to null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameSupportInfo(
    val supportGameTrack: Int?=null,
    val supportGameOrder: Int?=null
)
