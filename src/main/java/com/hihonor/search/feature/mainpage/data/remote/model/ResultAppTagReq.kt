/*
 * Holds paging and query parameters for a request. Only pageNum can be reassigned. A bare instance
 * asks for page 1 with page size 10, and its searchReqId is an empty string rather than null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultAppTagReq(
    var pageNum: Int = 1,
    val pageSize: Int = 10,
    val tagType: Int? = null,
    val query: String? = null,
    val wordType: Int? = null,
    val tInfo: TerminalInfo? = null,
    val supportInfo: GameSupportInfo? = null,
    val searchReqId: String? = "",
    val cloudAdLink: Int? = null,
)
