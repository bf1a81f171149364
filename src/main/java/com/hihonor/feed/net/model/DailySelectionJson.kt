/*
 * Holds one parsed daily selection response; either list may be missing, leaving that field null.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailySelectionJson(@field:Json(name = "infos") val infos: List<InfosJson>?, @field:Json(name = "infoLaunches")
                              var infoLaunches: List<InfoLaunchesJson>? = null)
