/*
 * Holds an optional query string, intent string and TerminalInfo, each defaulting to null, for
 * Moshi serialization.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppReq(
    val query: String? = null,
    val intent: String? = null,
    val tInfo: TerminalInfo? = null,
)
