/*
 * Carries a dark-word type, a source and a list of link infos as one Parcelable value that Moshi
 * maps to JSON under the same key names. Every property is nullable and defaults to null.
 */
package com.hihonor.search.feature.mainpage.domain.logic.history

import android.os.Parcelable
import com.hihonor.search.feature.mainpage.data.remote.model.DarkWordLinkInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HistorySourceData(
    @Json(name = "darkWordType") val darkWordType: String? = null,
    @Json(name = "darkWordSource") val darkWordSource: String? = null,
    @Json(name = "darkWordLinkInfo") val darkWordLinkInfo: List<DarkWordLinkInfo>? = null,
) : Parcelable
