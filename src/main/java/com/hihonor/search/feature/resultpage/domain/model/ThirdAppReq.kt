/*
 * Holds a query, intent string and terminal info for JSON conversion by a Moshi-generated adapter;
 * every field is nullable.
 */
package com.hihonor.search.feature.resultpage.domain.model

import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdAppReq(
    val query: String? = null,
    val intent: String? = null,
    val tInfo : TerminalInfo? = null
)
