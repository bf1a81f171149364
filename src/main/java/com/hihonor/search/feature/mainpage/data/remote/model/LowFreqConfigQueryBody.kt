/*
 * Pairs a required string list with a nullable TerminalInfo that has no default value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LowFreqConfigQueryBody(
    val queryList: List<String>,
    val tInfo: TerminalInfo?,
)
